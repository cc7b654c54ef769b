/*
 * Qualifier, kept at run time, that marks the boolean preference holding the show-success flag.
 */
package at.bravalia.remotemouse.inject.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ShowSuccessPreference {
}
