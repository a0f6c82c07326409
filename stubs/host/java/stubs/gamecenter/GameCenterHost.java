// Stand-in for the game-centre service app (package com.meizu.gamecenter.service) that the game-centre
// client SDK (sdk.*, app.service.controller) talks to: an installed package with a version, its account
// service (AccountAidl, answering through AccountCallback), its transfer activities' answers, the
// "service.run" broadcast, the role hand-off and the float-bar service. Its players, sessions and orders
// live in memory; pay answers unpaid unless the test's own markPaid call paid the order.
package stubs.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.game.aidl.AccountAidl;
import app.game.aidl.AccountCallback;
import sdk.platform.controller.TalvoViaPlatformImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

public final class GameCenterHost {
    public static final String PACKAGE = "com.meizu.gamecenter.service";
    static final String ACCOUNT_ACTION = "com.meizu.account.auth.service";
    static final String TALVOVIA_ACTION = "com.meizu.gamecenter.talvovia.service";
    static final String SERVICE_ACTION = "com.meizu.gamecenter.service";
    static final String RUN_ACTION = "com.meizu.gamecenter.service.run";
    static final String TRANSFER = "com.meizu.account.login.TransferActivity";
    static final String RETRY_TRANSFER = "com.meizu.account.login.RetryTransferActivity";

    /** Codes the service answers with besides the SDK's own (which pass fixCode unchanged). */
    public static final int CANCELLED = 2;
    public static final int BAD_APP = 3;
    public static final int NOT_SIGNED_IN = 1001;
    public static final int BAD_ORDER = 1002;

    /** A player known to the service app. */
    public static final class Player {
        public final String name;
        public final String uid;
        /** Real-name record: null until setRealName. */
        public Integer age;
        public String birthday;
        public String idNumber;
        public int verifyStatus;

        Player(String name, String uid) {
            this.name = name;
            this.uid = uid;
        }
    }

    /** What the float-bar service shows for one game. */
    public static final class FloatBar {
        public boolean visible;
        public boolean paused;
        public boolean released;
        public int gravity;
        public String accountName;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> games = new HashMap<String, String>();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final Map<String, String> uidByToken = new HashMap<String, String>();
    private final Map<String, String> tokenByPackage = new HashMap<String, String>();
    private final Set<String> paidOrders = new HashSet<String>();
    private final List<Bundle> orders = new ArrayList<Bundle>();
    private final Map<String, FloatBar> bars = new HashMap<String, FloatBar>();
    private final Map<String, List<Bundle>> roles = new HashMap<String, List<Bundle>>();
    private Player signedIn;
    private int nextUid = 10001;

    /**
     * Installs the service app with versionCode and binds its account and float-bar services.
     */
    public static GameCenterHost install(int versionCode) {
        GameCenterHost host = new GameCenterHost();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = versionCode;
        // The installed package carries no signing certificate, unlike a real installed app, which
        // Android always requires to be signed.
        info.versionName = versionCode / 1000000 + "." + versionCode / 1000 % 1000 + "." + versionCode % 1000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(host.app.getPackageManager()).installPackage(info);
        ShadowApplication shadowApp = shadowOf(host.app);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACCOUNT_ACTION).setPackage(PACKAGE),
                new ComponentName(PACKAGE, "com.meizu.account.auth.AccountService"), host.accountService);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(TALVOVIA_ACTION).setPackage(PACKAGE),
                new ComponentName(PACKAGE, "com.meizu.gamecenter.talvovia.TalvoViaService"), host.floatBarService.getBinder());
        return host;
    }

    /**
     * No service app on the device: nothing installed and its services can't be bound.
     */
    public static GameCenterHost absent() {
        GameCenterHost host = new GameCenterHost();
        ShadowApplication shadowApp = shadowOf(host.app);
        shadowApp.declareActionUnbindable(ACCOUNT_ACTION);
        shadowApp.declareActionUnbindable(TALVOVIA_ACTION);
        return host;
    }

    /** A game the service app knows, with the key it must present. */
    public synchronized void registerGame(String appId, String appKey) {
        games.put(appId, appKey);
    }

    /** The player signs in on the service app (created on first use). */
    public synchronized Player signIn(String name) {
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name, String.valueOf(nextUid++));
            players.put(name, player);
        }
        signedIn = player;
        return player;
    }

    /** The player's real-name record, as the vendor's server reports it. */
    public synchronized void setRealName(String name, int age, String birthday, String idNumber, int verifyStatus) {
        Player player = players.get(name);
        player.age = age;
        player.birthday = birthday;
        player.idNumber = idNumber;
        player.verifyStatus = verifyStatus;
    }

    /** The test's own payment of an order: the next pay of that order succeeds. */
    public synchronized void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    public synchronized List<Bundle> orders() {
        return new ArrayList<Bundle>(orders);
    }

    public synchronized boolean hasSession(String gamePackage) {
        return tokenByPackage.containsKey(gamePackage);
    }

    public synchronized FloatBar floatBar(String gamePackage) {
        return bars.get(gamePackage);
    }

    /** Roles the game handed to the service app, by uid. */
    public synchronized List<Bundle> roles(String uid) {
        collectRoleHandOffs();
        List<Bundle> list = roles.get(uid);
        return list == null ? new ArrayList<Bundle>() : list;
    }

    synchronized boolean knowsApp(String appId) {
        return games.containsKey(appId);
    }

    /** The player whose session token this is and whose uid it claims, or null. */
    synchronized Player playerForToken(String uid, String token) {
        String owner = token == null ? null : uidByToken.get(token);
        return owner != null && owner.equals(uid) ? playerByUid(uid) : null;
    }

    synchronized Player playerByUid(String uid) {
        for (Player p : players.values()) {
            if (p.uid.equals(uid)) {
                return p;
            }
        }
        return null;
    }

    synchronized void addRole(String uid, Bundle role) {
        List<Bundle> list = roles.get(uid);
        if (list == null) {
            list = new ArrayList<Bundle>();
            roles.put(uid, list);
        }
        list.add(role);
    }

    /**
     * Runs the device until done holds: the main looper, the service app's transfer activities and
     * the SDK's worker threads. Fails after ten seconds.
     */
    public void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            answerTransferActivities();
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * The transfer activities the game started: with a request and "binder_response" they run it and
     * answer through that binder; without one (or the retry activity) they start the service, which
     * broadcasts "service.run".
     */
    private void answerTransferActivities() {
        ShadowApplication shadowApp = shadowOf(app);
        while (true) {
            Intent next = shadowApp.peekNextStartedActivity();
            if (next == null || next.getComponent() == null || !PACKAGE.equals(next.getComponent().getPackageName())) {
                return;
            }
            shadowApp.getNextStartedActivity();
            Bundle extras = next.getExtras();
            IBinder binder = extras == null ? null : extras.getBinder("binder_response");
            if (binder == null) {
                app.sendBroadcast(new Intent(RUN_ACTION));
                continue;
            }
            AccountCallback callback = AccountCallback.LoginCallbackStub.asInterface(binder);
            try {
                if (extras.getInt("transaction_type") == 10002) {
                    accountService.pay(extras, callback);
                } else {
                    accountService.login(extras, callback);
                }
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    private synchronized void collectRoleHandOffs() {
        ShadowApplication shadowApp = shadowOf(app);
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            Bundle role = intent.getBundleExtra("key_bundle_submit_role_info");
            if (SERVICE_ACTION.equals(intent.getAction()) && PACKAGE.equals(intent.getPackage()) && role != null) {
                String uid = role.getString("uid");
                addRole(uid != null ? uid : uidByToken.get(tokenByPackage.get(intent.getStringExtra("packageName"))), role);
            }
        }
    }

    private final AccountAidl.AccountAidlStub accountService = new AccountAidl.AccountAidlStub() {
        @Override
        public void login(Bundle request, AccountCallback callback) throws RemoteException {
            Bundle answer = new Bundle();
            synchronized (GameCenterHost.this) {
                if (!appKnown(request)) {
                    callback.onFailure(BAD_APP, "unknown appid or appkey");
                    return;
                }
                if (signedIn == null) {
                    // The player closed the service app's sign-in screen.
                    callback.onFailure(CANCELLED, "login cancelled");
                    return;
                }
                byte[] raw = new byte[16];
                random.nextBytes(raw);
                StringBuilder token = new StringBuilder();
                for (byte b : raw) {
                    token.append(String.format("%02x", b));
                }
                String old = tokenByPackage.put(request.getString("packageName"), token.toString());
                uidByToken.remove(old);
                uidByToken.put(token.toString(), signedIn.uid);
                answer.putString("accountName", signedIn.name);
                answer.putString("accountUid", signedIn.uid);
                answer.putString("authToken", token.toString());
            }
            callback.onSuccess(answer);
        }

        @Override
        public void pay(Bundle request, AccountCallback callback) throws RemoteException {
            boolean paid;
            synchronized (GameCenterHost.this) {
                if (!appKnown(request)) {
                    callback.onFailure(BAD_APP, "unknown appid or appkey");
                    return;
                }
                if (!tokenByPackage.containsKey(request.getString("packageName"))) {
                    callback.onFailure(NOT_SIGNED_IN, "not signed in");
                    return;
                }
                String orderId = request.getString("cp_order_id");
                if (orderId == null || orderId.isEmpty() || request.getString("total_price") == null) {
                    callback.onFailure(BAD_ORDER, "order id and total price are needed");
                    return;
                }
                orders.add(new Bundle(request));
                paid = paidOrders.contains(orderId);
            }
            if (paid) {
                Bundle answer = new Bundle();
                answer.putBoolean("paySuccess", true);
                callback.onSuccess(answer);
            } else {
                callback.onFailure(CANCELLED, "not paid");
            }
        }

        @Override
        public void logout(Bundle request, AccountCallback callback) throws RemoteException {
            synchronized (GameCenterHost.this) {
                uidByToken.remove(tokenByPackage.remove(request.getString("packageName")));
            }
            if (callback != null) {
                callback.onSuccess(new Bundle());
            }
        }
    };

    private boolean appKnown(Bundle request) {
        String key = games.get(request.getString("appid"));
        return key != null && key.equals(request.getString("appkey"));
    }

    /** The float-bar service: one FloatBar per game package. */
    private final Messenger floatBarService = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            String gamePackage = data.getString("packageName");
            synchronized (GameCenterHost.this) {
                FloatBar bar = bars.get(gamePackage);
                if (bar == null) {
                    bar = new FloatBar();
                    bars.put(gamePackage, bar);
                }
                switch (msg.what) {
                    case TalvoViaPlatformImpl.MSG_SHOW:
                        bar.visible = data.getBoolean("request_show_talvovia");
                        bar.gravity = data.getInt("talvovia_gravity");
                        bar.released = false;
                        break;
                    case TalvoViaPlatformImpl.MSG_ACCOUNT:
                        bar.accountName = data.getString("accountName");
                        break;
                    case TalvoViaPlatformImpl.MSG_RESUME:
                        bar.paused = false;
                        break;
                    case TalvoViaPlatformImpl.MSG_PAUSE:
                        bar.paused = true;
                        break;
                    case TalvoViaPlatformImpl.MSG_HIDE:
                        bar.visible = data.getBoolean("request_show_talvovia");
                        break;
                    case TalvoViaPlatformImpl.MSG_RELEASE:
                        bar.visible = false;
                        bar.released = true;
                        break;
                    default:
                        break;
                }
            }
        }
    });
}
