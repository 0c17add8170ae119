/*
 * Walks the device's network interfaces and returns the first IPv4, non-loopback address found on
 * an interface that is up.
 */
package com.evlavik.common.utils.http;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Network facts sent with requests.
 */
public class NetUtils {

    /**
     * The device's IPv4 address on its active network interface (Wi-Fi or mobile), e.g.
     * "192.168.1.23"; "" when the device has none.
     */
    public static String getIPAddress(Context context) throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces != null && interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            // Down and loopback interfaces are skipped entirely.
            if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                continue;
            }
            Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
            while (addresses.hasMoreElements()) {
                InetAddress address = addresses.nextElement();
                // IPv6 addresses are passed over. The first match wins, so with several interfaces
                // up the result follows the system's enumeration order.
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        // Reached when nothing matched. A SocketException from listing interfaces propagates to
        // the caller instead.
        return "";
    }
}
