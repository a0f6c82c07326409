/*
 * Holds a hard-coded table of gateway endpoints keyed by region or locale strings such as "cn",
 * "zh-tw" or "vi-vn", filled once by the static initializer when the class first loads. Each key
 * maps to an ordered list of Endpoint entries carrying a URL, a timeout and a host name.
 * getChinaEndpoints is a shortcut for the "cn" list.
 */
package com.valrovan.sdk.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndpointConfig {
    /**
     * A public, mutable HashMap; a lookup with a key not put below returns null.
     */
    public static final Map<String, List<Endpoint>> endpointsByLocale;

    static {
        endpointsByLocale = new HashMap<String, List<Endpoint>>();

        // 中文网站
        List<Endpoint> cn = new ArrayList<Endpoint>();
        // The "cn" list is the only one with four entries, alternating a named URL that has an
        // empty host with a numeric address whose host field carries a separate name.
        cn.add(new Endpoint("https://node-a.gateway.example", 15, ""));
        // When url is a bare numeric address, host holds the name paired with it; every named URL
        // in this file is given an empty host.
        cn.add(new Endpoint("https://203.0.113.10", 15, "node-b.gateway.example"));
        cn.add(new Endpoint("https://node-c.gateway.example", 15, ""));
        cn.add(new Endpoint("https://203.0.113.10", 15, "node-d.gateway.example"));
        endpointsByLocale.put("cn", cn);

        //夏门华语
        List<Endpoint> zhcn = new ArrayList<Endpoint>();
        // From here on each list holds three identical entries, so a caller walking the list tries
        // the same URL up to three times.
        zhcn.add(new Endpoint("https://region-xm.gateway.example", 15, ""));
        zhcn.add(new Endpoint("https://region-xm.gateway.example", 15, ""));
        zhcn.add(new Endpoint("https://region-xm.gateway.example", 15, ""));
        endpointsByLocale.put("zh-xm", zhcn);

        //中文繁体
        List<Endpoint> zhtw = new ArrayList<Endpoint>();
        zhtw.add(new Endpoint("https://region-tw.gateway.example", 15, ""));
        zhtw.add(new Endpoint("https://region-tw.gateway.example", 15, ""));
        zhtw.add(new Endpoint("https://region-tw.gateway.example", 15, ""));
        endpointsByLocale.put("zh-tw", zhtw);

        //夏门英语
        List<Endpoint> enxm = new ArrayList<Endpoint>();
        enxm.add(new Endpoint("https://region-en.gateway.example", 15, ""));
        enxm.add(new Endpoint("https://region-en.gateway.example", 15, ""));
        enxm.add(new Endpoint("https://region-en.gateway.example", 15, ""));
        endpointsByLocale.put("en-xm", enxm);

        //英语美服
        List<Endpoint> enus = new ArrayList<Endpoint>();
        // "en-us" uses the same URL as "en-xm", so both keys reach one gateway.
        enus.add(new Endpoint("https://region-en.gateway.example", 15, ""));
        enus.add(new Endpoint("https://region-en.gateway.example", 15, ""));
        enus.add(new Endpoint("https://region-en.gateway.example", 15, ""));
        endpointsByLocale.put("en-us", enus);

        //越南
        List<Endpoint> vnvn = new ArrayList<Endpoint>();
        vnvn.add(new Endpoint("https://region-vn.gateway.example", 15, ""));
        vnvn.add(new Endpoint("https://region-vn.gateway.example", 15, ""));
        vnvn.add(new Endpoint("https://region-vn.gateway.example", 15, ""));
        endpointsByLocale.put("vi-vn", vnvn);

        List<Endpoint> zhtwln = new ArrayList<Endpoint>();
        zhtwln.add(new Endpoint("https://region-tw2.gateway.example", 15, ""));
        zhtwln.add(new Endpoint("https://region-tw2.gateway.example", 15, ""));
        zhtwln.add(new Endpoint("https://region-tw2.gateway.example", 15, ""));
        endpointsByLocale.put("zh-tw-ln", zhtwln);
        // 中文繁体
        List<Endpoint> tw9s = new ArrayList<Endpoint>();
        tw9s.add(new Endpoint("https://partner-tw.gateway.example", 15, ""));
        tw9s.add(new Endpoint("https://partner-tw.gateway.example", 15, ""));
        tw9s.add(new Endpoint("https://partner-tw.gateway.example", 15, ""));
        endpointsByLocale.put("tw-9s", tw9s);

        List<Endpoint> sy8 = new ArrayList<Endpoint>();
        sy8.add(new Endpoint("https://center.gateway.example", 15, ""));
        sy8.add(new Endpoint("https://center.gateway.example", 15, ""));
        sy8.add(new Endpoint("https://center.gateway.example", 15, ""));
        endpointsByLocale.put("sy8", sy8);
    }


    public static final List<Endpoint> getChinaEndpoints() {
        // Returns the list stored in the map itself, not a copy, so changes made through the
        // result are seen by every later lookup of "cn".
        return endpointsByLocale.get("cn");
    }


    /**
     * Plain holder with public, mutable fields; nothing checks the values passed in.
     */
    public static class Endpoint {
        public String url;
        public int timeout;
        public String host;

        /**
         * The timeout is stored as given; every entry in the table above passes 15.
         */
        public Endpoint(String url, int connectionTimeoutSeconds, String host) {
            this.url = url;
            this.timeout = connectionTimeoutSeconds;
            this.host = host;
        }
    }
}
