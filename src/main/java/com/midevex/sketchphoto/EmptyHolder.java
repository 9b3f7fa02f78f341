/*
 * Declares a public class with no members, state or behaviour.
 */
package com.midevex.sketchphoto;

public final class EmptyHolder {

}
