/*
 * Package-private class with no fields or methods.
 */
package app.imageloader;

class EmptyHolder {
}
