/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelletia.jiuwei.widget;

class UnusedPlaceholder {
}
