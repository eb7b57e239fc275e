// Stand-in for the Facebook SDK's codeless ViewIndexer (com.facebook.appevents.codeless) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.facebook.appevents.codeless;

public class ViewIndexer {
    public static void a(String tree, ViewIndexer indexer) {}
    public static void b(ViewIndexer indexer, ViewIndexer$schedule$indexingTask$1 task) {}
}
