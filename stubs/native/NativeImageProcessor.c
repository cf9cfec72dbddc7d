/* Stand-in for Zomato photofilters' native library: empty, so System.loadLibrary("NativeImageProcessor") succeeds; the filters run in Java. */
