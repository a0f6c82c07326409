/*
 * Holds a fixed table that maps region keys to ordered lists of server entries, filled once in a
 * static initializer when the class loads. Each entry carries a base URL, a timeout in seconds and
 * an optional Host header value. When a region key is absent, callers such as
 * ValrovanConfig.ApiPaths.getServerList fall back to the "cn" list that getDefaultServers returns.
 */
package com.valrovan.official.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server addresses per region key.
 */
public class ServerConfig {

    /**
     * The map and its lists are mutable and shared, so any change to them affects every later
     * lookup.
     */
    public static final Map<String, List<ServerAddress>> regionHosts = new HashMap<String, List<ServerAddress>>();

    static {
        // Every region gets three entries, each with a 15-second timeout, and most regions repeat
        // a single base URL three times.
        ArrayList<ServerAddress> servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://api1.vendor.example", 15, ""));
        // This entry points at a numeric address, so it carries a host name to send as the Host
        // header. Every other entry passes an empty string, meaning no override.
        servers.add(new ServerAddress("https://203.0.113.10", 15, "api2.vendor.example"));
        servers.add(new ServerAddress("https://api3.vendor.example", 15, ""));
        regionHosts.put("cn", servers);

        // Assigning a fresh list before each region keeps one region's entries out of another
        // region's list.
        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://sdk.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk.partner.example", 15, ""));
        regionHosts.put("zh-xm", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://twsdk401.partner.example", 15, ""));
        servers.add(new ServerAddress("https://twsdk401.partner.example", 15, ""));
        servers.add(new ServerAddress("https://twsdk401.partner.example", 15, ""));
        regionHosts.put("zh-tw", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://sdk401.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.partner.example", 15, ""));
        regionHosts.put("en-xm", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://sdk401.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.partner.example", 15, ""));
        regionHosts.put("en-us", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://sdk501.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk501.partner.example", 15, ""));
        servers.add(new ServerAddress("https://sdk501.partner.example", 15, ""));
        regionHosts.put("vi-vn", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://sdk401.vendor.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.vendor.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.vendor.example", 15, ""));
        regionHosts.put("zh-tw-ln", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://sdk401.publisher.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.publisher.example", 15, ""));
        servers.add(new ServerAddress("https://sdk401.publisher.example", 15, ""));
        regionHosts.put("tw-9s", servers);

        servers = new ArrayList<ServerAddress>();
        servers.add(new ServerAddress("https://api.reseller.example", 15, ""));
        servers.add(new ServerAddress("https://api.reseller.example", 15, ""));
        servers.add(new ServerAddress("https://api.reseller.example", 15, ""));
        regionHosts.put("sy8", servers);
    }

    /**
     * Returns the same list object stored under "cn", not a copy.
     */
    public static final List<ServerAddress> getDefaultServers() {
        return regionHosts.get("cn");
    }

    public static class ServerAddress {

        public String baseUrl;
        /**
         * Host头，用于IP地址访问
         */
        public String hostHeader;
        /**
         * Applies per entry; every entry in the table currently uses 15.
         */
        public int timeoutSeconds;

        /**
         * The argument order differs from the field order: url, then timeout, then host.
         */
        public ServerAddress(String url, int timeout, String host) {
            baseUrl = url;
            timeoutSeconds = timeout;
            hostHeader = host;
        }

    }

}
