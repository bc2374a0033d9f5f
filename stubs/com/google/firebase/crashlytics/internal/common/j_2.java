/*
 * Stand-in for a Crashlytics internal type, which no registry serves here. The provider that takes
 * it reads nothing from it.
 */
package com.google.firebase.crashlytics.internal.common;

public final class j_2 {
}
