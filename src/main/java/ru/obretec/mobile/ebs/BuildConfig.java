/**
 * The class Android's build generates for the app, checked in with the fields the code reads.
 * The client ids and secrets of the flavors are the settings the local stub server checks.
 */
package ru.obretec.mobile.ebs;

import java.util.Map;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ru.obretec.mobile.ebs.gosuslugi.intgost";
  public static final Map<String, String> FLAVOR_CLIENT_IDS = Map.of(
      "TCODGOSTENV", "ebs-mobile-tcod",
      "INTGOSTENV", "ebs-mobile-int",
      "PROD", "ebs-mobile",
      "PRODLOG", "ebs-mobile");
  public static final Map<String, String> FLAVOR_CLIENT_SECRETS = Map.of(
      "TCODGOSTENV", "tcod-stub-secret",
      "INTGOSTENV", "int-stub-secret",
      "PROD", "prod-stub-secret",
      "PRODLOG", "prod-stub-secret");
}
