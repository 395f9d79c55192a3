/*
 * Declares an empty class with no fields or methods.
 */
package com.wj.map;

public class WatchTimeBO {
}
