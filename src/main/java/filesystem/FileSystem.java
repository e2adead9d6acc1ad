/*
 * Puts file reads, writes, appends, deletes, renames, existence and size checks behind okio
 * sources and sinks; SYSTEM is the shared default implementation.
 */
package filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

/**
 * Access to the file system.
 */
public interface FileSystem {
  SystemFileSystem SYSTEM = new SystemFileSystem();

  Source source(File file);

  Sink sink(File file) throws FileNotFoundException;

  Sink appendingSink(File file) throws FileNotFoundException;

  void delete(File file);

  boolean exists(File file);

  long size(File file);

  void rename(File from, File to);

  void deleteContents(File directory) throws IOException;
}
