/*
 * Declares an empty package-private class in the dao package, without members.
 */
package com.selbevik.dao;

class UnusedDaoPlaceholder {
}
