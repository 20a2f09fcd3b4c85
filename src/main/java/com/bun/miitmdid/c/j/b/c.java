/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package com.bun.miitmdid.c.j.b;

public class c {
}
