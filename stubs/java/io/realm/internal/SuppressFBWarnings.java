/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the FindBugs suppression
 * that a generated proxy carries.
 */
package io.realm.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SuppressFBWarnings {
    String[] value() default {};
}
