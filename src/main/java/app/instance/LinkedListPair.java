/*
 * Holds two untyped fields that each get a new LinkedList unless mode is 1, in which case both
 * stay null.
 */
package app.instance;

import java.util.LinkedList;

/** 两个字段的容器；mode 不为 1 时各放入一个新的 LinkedList */
public final class LinkedListPair {

    public Object primary;

    public Object secondary;

    public LinkedListPair(int mode) {
        if (mode != 1) {
            primary = new LinkedList<>();
            secondary = new LinkedList<>();
        }
    }
}
