/*
 * Robolectric tests of the About screen, the update check from About and from the main start,
 * sharing, feedback and help, run against the cloud data service. Each test saves a TbConfig row
 * for this package through the real client, drives views by id or by dialog text, and reads back
 * the started intents, services and toasts through shadows. setUp initializes the client and
 * denies package installs, so tests that reach the download grant installs explicitly. The
 * installed version is 112, so a row with 113 counts as newer.
 */
package com.alvibex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.Gson;
import com.selbevik.R;
import com.selbevik.entity.TbConfig;
import com.selbevik.entity.TbProblemFeedback;
import com.selbevik.service.DownloadService;
import com.selbevik.util.BmobInitializer;
import com.selbevik.util.DeviceInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutTest {

    /**
     * Nothing listens on port 1, and tests using this URL only compare it with the started
     * service's extra; they never run the download.
     */
    private static final String URL = "http://127.0.0.1:1/v113.apk";
    /**
     * The no-network toast shared by the update check, share and feedback submit.
     */
    private static final String NETWORK = "网络连接不可用，请检查网络设置后重试";
    /**
     * The up-to-date toast, naming the installed version 1.1.2 and code 112.
     */
    private static final String LATEST = "当前已是最新版本：v1.1.2\nversionCode：112";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts the client afresh and denies unknown-source installs, the state the
        // permission branch starts from.
        BmobInitializer.init();
        allowInstalls(false);
    }

    /** Saves a TbConfig row for this package, as the administrator does. */
    private void saveConfig(int versionCode, String url, String share) {
        TbConfig config = new TbConfig();
        config.setPackage_name(app.getPackageName());
        config.setNew_version_code(versionCode);
        config.setDownload_url(url);
        config.setUpdate_message("修复问题");
        config.setShare_content(share);
        config.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
                assertNull(e);
            }
        });
        // The save reports through a callback; waiting here before returning lets the next step
        // find the row when it queries.
        TestSupport.idle();
    }

    private void allowInstalls(boolean allowed) {
        // Sets what canRequestPackageInstalls reports, which the update flow consults before it
        // starts the download.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(allowed);
    }

    private void networkOff() {
        // A null active network is how the screens detect that there is no connectivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static AboutThisSoftwareActivity about() {
        // setupActivity runs the activity through create, start and resume, so the queries its
        // startup issues are already under way.
        return Robolectric.setupActivity(AboutThisSoftwareActivity.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so the callbacks and dialogs it triggers are in place before the
        // asserts.
        TestSupport.idle();
    }

    private static String startedService(Application app) {
        // Takes the next service start off the queue, so each call consumes one start; it asserts
        // the start targets DownloadService and returns its apkUrl extra.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        return service.getStringExtra("apkUrl");
    }

    private static List<TbProblemFeedback> feedbackRows() {
        List<TbProblemFeedback> rows = new ArrayList<>();
        new BmobQuery<TbProblemFeedback>().findObjects(new FindListener<TbProblemFeedback>() {
            @Override
            public void done(List<TbProblemFeedback> list, BmobException e) {
                rows.addAll(list);
            }
        });
        // Queries every feedback row; the list is filled in the callback, so it is complete only
        // after the idle.
        TestSupport.idle();
        return rows;
    }

    // 11. About, reached from the main menu: the version and the NEW badge for a newer row.
    @Test
    public void mainMenuOpensAboutWithVersionAndNewBadge() throws Exception {
        saveConfig(113, URL, null);
        MainActivity main = AppStart.launch(false);
        // The newer row makes the main start show the update dialog; dismissing it first leaves
        // the menu click unobstructed.
        TestSupport.clickInDialog("下次再说");
        click(main, R.id.menu_iv_zhuti);
        ListView menu = ((AlertDialog) TestSupport.latestDialog()).getListView();
        assertEquals("关于鲤鱼翻卡片", menu.getAdapter().getItem(1));
        // performItemClick takes the child view, its position and its id, here 1 and 1.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutThisSoftwareActivity.class.getName(), next.getComponent().getClassName());

        // Building the activity with the captured intent reproduces the launch from the main menu.
        AboutThisSoftwareActivity about = Robolectric.buildActivity(AboutThisSoftwareActivity.class, next).setup().get();
        assertEquals("版本 v1.1.2", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        // The badge shows because the row's code 113 exceeds the installed 112.
        assertEquals(View.VISIBLE, about.findViewById(R.id.new_version_badge).getVisibility());
    }

    // 11. Check update with a newer row: 下次再说 closes the dialog, 立即更新 downloads the URL.
    @Test
    public void checkUpdateOffersTheNewVersionAndDownloadsIt() {
        saveConfig(113, URL, null);
        AboutThisSoftwareActivity about = about();
        click(about, R.id.check_update_layout);
        Dialog dialog = TestSupport.latestDialog();
        // Finds the update dialog by its title among the text views in the dialog's window.
        assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).stream().anyMatch(v -> "更新提示".contentEquals(v.getText())));
        TestSupport.clickInDialog("下次再说");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedService());

        // With installs allowed, the update button goes straight to the download without the
        // settings detour.
        allowInstalls(true);
        click(about, R.id.check_update_layout);
        TestSupport.clickInDialog("立即更新");
        assertFalse(TestSupport.latestDialog().isShowing());
        assertEquals(URL, startedService(app));
    }

    // 11. Installs not allowed: the unknown-sources settings first (777), the download once allowed.
    @Test
    public void installPermissionIsAskedBeforeTheDownload() {
        saveConfig(113, URL, null);
        AboutThisSoftwareActivity about = about();
        click(about, R.id.check_update_layout);
        TestSupport.clickInDialog("立即更新");
        // Installs are still denied from setUp, so the update button asks for permission instead
        // of starting the service.
        assertNull(shadowOf(app).getNextStartedService());
        assertAsksForInstalls(about);
        // The download starts only after the second result, the one returned while installs are
        // allowed.
        assertEquals(URL, startedService(app));
    }

    /**
     * Checks the settings request, comes back while still not allowed (no download, not asked
     * again), then allows installs and comes back again.
     */
    private void assertAsksForInstalls(Activity activity) {
        // Pulls the pending for-result start; the later null check on the same queue proves the
        // canceled result did not ask again.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(777, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // The data Uri scopes the settings page to this app's package.
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        allowInstalls(true);
        // Only this OK result, after installs are allowed, lets the caller's startedService find
        // the download.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
    }

    // 11. Share puts the row's share text in a chooser.
    @Test
    public void shareOffersTheConfiguredText() {
        saveConfig(112, null, "快来玩鲤鱼翻卡片");
        AboutThisSoftwareActivity about = about();
        click(about, R.id.share_layout);
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, where createChooser puts it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("快来玩鲤鱼翻卡片", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // 11. The entries open their screens.
    @Test
    public void entriesOpenFeedbackHelpPolicyAndProtocol() {
        AboutThisSoftwareActivity about = about();
        int[] ids = {R.id.feedback_layout, R.id.help_layout, R.id.policy_layout, R.id.protocol_layout};
        Class<?>[] screens = {ProblemsFeedbackActivity.class, HelpActivity.class, PolicyActivity.class, ProtocolActivity.class};
        // Each click's started activity is taken off the queue in turn, so ids and screens must
        // stay index-aligned.
        for (int i = 0; i < ids.length; i++) {
            click(about, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // Branches: not newer, or newer without a URL: no badge, no dialog, the up-to-date toast.
    @Test
    public void noUpdateWhenNotNewerOrWithoutUrl() {
        // Same code 112 as the installed version, so the row is not newer and shows no badge even
        // with a URL.
        saveConfig(112, URL, null);
        AboutThisSoftwareActivity about = about();
        // The extra idle lets the initial config query finish before the badge is read.
        TestSupport.idle();
        assertEquals(View.GONE, about.findViewById(R.id.new_version_badge).getVisibility());
        click(about, R.id.check_update_layout);
        assertEquals(LATEST, toast());
        // The check is only that the latest dialog is no ConfirmDialog, so other dialogs do not
        // fail it.
        assertFalse(TestSupport.latestDialog() instanceof com.solrerel.customdialog.view.ConfirmDialog);

        // A newer code with a whitespace-only URL must also count as no update, so the URL is
        // judged blank, not merely empty.
        saveConfig(113, "  ", null);
        click(about, R.id.check_update_layout);
        assertEquals(LATEST, toast());
        assertFalse(TestSupport.latestDialog() instanceof com.solrerel.customdialog.view.ConfirmDialog);
    }

    // Branches: the error toasts of update check, share and feedback save.
    @Test
    public void errorsGiveTheirToasts() {
        AboutThisSoftwareActivity about = about();
        networkOff();
        click(about, R.id.check_update_layout);
        assertEquals(NETWORK, toast());
        // The reset keeps the share toast from being confused with the identical update-check
        // toast before it.
        ShadowToast.reset();
        click(about, R.id.share_layout);
        assertEquals(NETWORK, toast());
        assertNull(shadowOf(about).getNextStartedActivity());

        ProblemsFeedbackActivity feedback = Robolectric.setupActivity(ProblemsFeedbackActivity.class);
        // The listener classes are called directly with BmobException codes: 9010 must give the
        // timeout toast, and the other code here the general error toast.
        for (FindListener<TbConfig> listener : Arrays.asList(new UpdateCheckListener(about), new ShareConfigListener(about))) {
            listener.done(null, new BmobException(9010, "timeout"));
            assertEquals("网络连接超时，请检查网络设置后重试", toast());
            listener.done(null, new BmobException(9015, "other"));
            assertEquals("系统异常，请稍后重试", toast());
        }
        new FeedbackSaveListener(feedback).done(null, new BmobException(9010, "timeout"));
        assertEquals("网络连接超时，请检查网络设置后重试", toast());
        new FeedbackSaveListener(feedback).done(null, new BmobException(9015, "other"));
        assertEquals("系统异常，请稍后重试", toast());
        // A failed save must not close the feedback screen.
        assertFalse(feedback.isFinishing());
    }

    // 12. Feedback: blank is refused, text and contact are saved with device and time.
    @Test
    public void feedbackIsSavedWithDeviceAndTime() throws Exception {
        ProblemsFeedbackActivity feedback = Robolectric.setupActivity(ProblemsFeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.input_edit);
        // Whitespace and newlines alone count as blank, so nothing is saved.
        input.setText("  \n ");
        click(feedback, R.id.submit_btn);
        assertEquals("请输入您遇到的问题、意见、建议", toast());
        assertTrue(feedbackRows().isEmpty());

        // The surrounding spaces are trimmed before saving, as the stored content shows.
        input.setText(" 卡片翻不动 ");
        ((EditText) feedback.findViewById(R.id.contact_edit)).setText("qq 12345");
        // Truncated to whole seconds, because the stored time keeps only second precision.
        long before = System.currentTimeMillis() / 1000 * 1000;
        click(feedback, R.id.submit_btn);
        assertEquals("意见反馈成功！感谢您的意见和建议！", toast());
        assertTrue(feedback.isFinishing());

        List<TbProblemFeedback> rows = feedbackRows();
        assertEquals(1, rows.size());
        TbProblemFeedback row = rows.get(0);
        assertEquals("卡片翻不动", row.getContent());
        assertEquals("qq 12345", row.getContact());
        assertEquals(new DeviceInfo(app).toString(), row.getDeviceInfo());
        // Reads the row's time from the iso field of its JSON form, text at second precision.
        String time = new Gson().toJsonTree(row.getFeedbackTime()).getAsJsonObject().get("iso").getAsString();
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        assertTrue(at >= before && at <= System.currentTimeMillis());
    }

    // 12. Text past 1000 characters is cut and 提交 stays on the screen; without network the save fails with a toast.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackIsCutAt1000AndNeedsTheNetwork() {
        ProblemsFeedbackActivity feedback = Robolectric.setupActivity(ProblemsFeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.input_edit);
        // 1005 copies of one character, five past the 1000 limit, so the input cuts five and the
        // toast names 5 as the excess.
        input.setText(new String(new char[1005]).replace('\0', '字'));
        assertEquals(1000, input.length());
        assertEquals("文字被截取,因为文字已经超出最大限制(5个)!", toast());
        assertEquals("1000/1000字", ((TextView) feedback.findViewById(R.id.count_tv)).getText().toString());
        TestSupport.idle();
        View submit = feedback.findViewById(R.id.submit_btn);
        // With native graphics the layout has real sizes, so this checks that the submit button
        // still fits inside its parent when the text is at the limit.
        assertTrue(submit.getBottom() <= ((View) submit.getParent()).getHeight());

        networkOff();
        click(feedback, R.id.submit_btn);
        assertEquals(NETWORK, toast());
        assertFalse(feedback.isFinishing());
    }

    // 13. On main start a newer row gives 检测到新版本; 立即更新 downloads the APK and opens the installer.
    @Test
    public void mainStartOffersUpdateAndInstallsTheDownload() throws Exception {
        // Arbitrary bytes; the test only compares the downloaded file with them byte for byte.
        byte[] apk = {'P', 'K', 3, 4, 1, 2, 3};
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v113.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v113.apk";
            saveConfig(113, url, null);
            AppStart.launch(false);
            Dialog dialog = TestSupport.latestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).stream().anyMatch(v -> "检测到新版本".contentEquals(v.getText())));
            allowInstalls(true);
            TestSupport.clickInDialog("立即更新");
            assertFalse(dialog.isShowing());

            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(url, start.getStringExtra("apkUrl"));
            // What the splash started before (its permission request) is not looked at here.
            while (shadowOf(app).getNextStartedActivity() != null) {
            }
            // The service is run by hand with start id 1, since Robolectric does not run a service
            // from startService.
            Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
            Intent[] installer = new Intent[1];
            // The download finishes asynchronously, so the test polls until the installer start
            // appears and keeps it in the array for the asserts.
            TestSupport.waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            // The download lands as update.apk in the app's external files directory, and the
            // installer Uri ends with that name.
            File file = new File(app.getExternalFilesDir(null), "update.apk");
            assertTrue(installer[0].getData().toString().endsWith("/update.apk"));
            assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    // Branches of the main start: not newer or no URL gives no dialog; 下次再说 closes it; 777 asks first.
    @Test
    public void mainStartUpdateBranches() throws Exception {
        // Each setupActivity is a fresh main start against the most recently saved row.
        saveConfig(112, URL, null);
        Robolectric.setupActivity(MainActivity.class);
        assertNull(TestSupport.latestDialog());
        saveConfig(113, "", null);
        Robolectric.setupActivity(MainActivity.class);
        assertNull(TestSupport.latestDialog());

        saveConfig(113, URL, null);
        Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = TestSupport.latestDialog();
        TestSupport.clickInDialog("下次再说");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedService());

        // A new main start offers the update again, because declining earlier only closed the
        // dialog.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.clickInDialog("立即更新");
        assertNull(shadowOf(app).getNextStartedService());
        assertAsksForInstalls(main);
        assertEquals(URL, startedService(app));
    }

    // 14. Help: the title bar's back closes it; the help text is shown.
    @Test
    public void helpShowsTheHelpTextAndGoesBack() {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        View root = help.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        // Collects every shown text so the title and the help string can be checked by value.
        AppStart.texts(root).forEach(v -> shown.add(v.getText().toString()));
        assertTrue(shown.contains("使用帮助"));
        assertTrue(shown.contains(help.getString(R.string.help_text)));
        AppStart.click(root, "返回");
        assertTrue(help.isFinishing());
    }
}
