/*
 * Holds one compile-time int constant, which javac inlines into any code that reads it.
 */
package app.services.common;

public final class PlayServicesStrings {
    public final static int common_google_play_services_unknown_issue = 2131623982;
}
