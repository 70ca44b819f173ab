/*
 * Declares an empty final class with no members, fields or state.
 */
package com.calrolor.android;

public final class DtmApp_ComponentTreeDeps {
}
