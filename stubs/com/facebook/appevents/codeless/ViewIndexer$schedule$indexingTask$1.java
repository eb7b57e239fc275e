// Stand-in for the Facebook SDK's ViewIndexer indexing timer task (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.facebook.appevents.codeless;

public class ViewIndexer$schedule$indexingTask$1 {
}
