/*
 * Declares an empty utility class with no members.
 */
package org.pelvitro.util;

public class FImage {
}
