/*
 * Defines an object that registers itself on creation: each constructor call adds the new instance
 * to the shared static list and increments the shared counter, both types that allow concurrent
 * use. Nothing here removes entries from either.
 */
package app.instance;

import android.content.Context;

import api.ContextProvider;

import app.ads.AdUtils;

import handler.EventHandler;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AppLog 的实例对象。
 * */
public final class AppLogInstance implements ContextProvider {

    /** AppLog 的实例列表 */
    public static final CopyOnWriteArrayList<AppLogInstance> instances = new CopyOnWriteArrayList<>();

    /** AppLog 实例的数量统计 */
    public static final AtomicInteger instanceCounter = new AtomicInteger(0);

    /**
     * Built with mode 0, so both of its fields get new LinkedLists.
     */
    public final LinkedListPair lists;

    public String appId;

    public AppLogInstance() {
        new ConcurrentHashMap<>();
        new CopyOnWriteArraySet<>();
        new CopyOnWriteArraySet<>();
        lists = new LinkedListPair(0);
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new ConcurrentHashMap<>();
        // appId starts empty, and toString prints it as it is.
        appId = "";
        instanceCounter.incrementAndGet();
        new EventHandler();
        instances.add(this);
    }

    @Override
    public Context getContext() {
        return null;
    }

    // 各种描述信息
    @Override
    public final String toString() {
        StringBuilder builder = AdUtils.createBuilder("AppLogInstance{id:");
        // Prints the counter's current total rather than a number fixed at construction, so every
        // instance shows the same value at a given moment.
        builder.append(instanceCounter.get());
        String appId = this.appId;
        builder.append(";appId:");
        builder.append(appId);
        builder.append("}@");
        builder.append(hashCode());
        return builder.toString();
    }
}
