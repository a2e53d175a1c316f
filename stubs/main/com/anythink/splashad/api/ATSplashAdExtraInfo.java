// Stand-in for the AnyThink ad SDK (not served): extra info of a dismissed splash.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
