/*
 * Android activity that inherits every behavior from Capacitor's BridgeActivity and adds nothing
 * of its own.
 */
package net.valbevan.citadels;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
