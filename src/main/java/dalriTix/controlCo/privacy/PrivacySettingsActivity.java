/*
 * Consent screen for the privacy policy. onCreate registers the activity with AppLifecycle, looks
 * up the views, fills their texts from tagAs config keys and then counts this showing through
 * tagAssert. After that it sends the "App_userShowPrivacy" event (first showing only) and the
 * "App_userShowPrivacyTimes" event. The entry icons and the "learn more" text open the part 1,
 * part 2 or web-page screens through package-prefixed intent actions. The start button saves
 * "is_allow_privacy" as true in PrefsHolder's preferences, sends an event and closes the screen.
 * Back never leaves directly; it shows an exit dialog.
 */
package dalriTix.controlCo.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import com.simplecreator.app.simple_gp.R;

import dalriTix.controlCo.util.log.Logger;
import sdk.core.util.lifecycle.AppLifecycle;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;
import sdk.analytics.tasks.operatingClipboard;

/**
 * 隐私设置页面
 */
public class PrivacySettingsActivity extends Activity implements View.OnClickListener {

    /**
     * The key string is spelled exactly as stored; changing it would restart the count from
     * whatever the lookup returns for a new key.
     */
    private static final String PRIVACY_TIMES_KEY = "showPrivaryTimes";
    /**
     * Stays 0 until loadTexts updates it, so the events in onCreate are correct only because they
     * run after loadTexts.
     */
    private Integer showTimes = 0;

    // UI组件
    private TextView titleText, contentText;
    private TextView part1Text, part2Text, part3Text, part4Text;

    private ImageView entryIcon1, entryIcon2, entryIcon3, entryIcon4;

    Button startButton;
    private TextView learnMoreText;

    CheckBox checkBox2, checkBox3, checkBox4;
    private CompoundButton.OnCheckedChangeListener checkListener;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        Log.e("测试","PrivacySettingsActivity onCreate");
        AppLifecycle.getInstance().registerActivity(this);

        // 初始化上下文
        context = this;

        // 初始化UI组件
        initViews();

        // 加载多语言文本
        loadTexts();

        // For example, a stored count of 0 becomes 1 here and fires the first-show event. A count
        // of 3 only reports "3" in the times event.
        if (showTimes != null && showTimes == 1) {
            operatingClipboard.sendEvent("App_userShowPrivacy", "");
        }
        operatingClipboard.sendEvent("App_userShowPrivacyTimes", String.valueOf(showTimes));
    }

    /**
     * 加载多语言文本
     */
    private void loadTexts() {
        String title = tagAs.getConfig("privacy_setting_title", context);
        String content = tagAs.getConfig("privacy_setting_content", context);
        String part1 = tagAs.getConfig("privacy_setting_part1", context);
        String part2 = tagAs.getConfig("privacy_setting_part2", context);
        String part3 = tagAs.getConfig("privacy_setting_part3", context);
        String part4 = tagAs.getConfig("privacy_setting_part4", context);
        String startText = tagAs.getConfig("privacy_setting_btn1", context);
        String learnMoreText = tagAs.getConfig("privacy_setting_btn2", context);

        // As on the part 1 page, only non-null strings are applied, so a missing key keeps the
        // layout's own text.
        if (title != null)
        {
            titleText.setText(formatText(title));
        }
        if (content != null)
        {
            contentText.setText(formatText(content));
        }
        if (part1 != null)
        {
            part1Text.setText(formatText(part1));
        }
        if (part2 != null)
        {
            part2Text.setText(formatText(part2));
        }
        if (part3 != null)
        {
            part3Text.setText(formatText(part3));
        }
        if (part4 != null)
        {
            part4Text.setText(formatText(part4));
        }
        if (startText != null)
        {
            startButton.setText(formatText(startText));
        }
        if (learnMoreText != null)
        {
            this.learnMoreText.setText(formatText(learnMoreText));
        }

        // Takes the value tagAssert.boolFlu gives for the key (passing 0), adds one for this
        // showing and writes it back with tagAssert.restrictionForwardPr. For example, 2 becomes
        // 3.
        showTimes = tagAssert.boolFlu(PRIVACY_TIMES_KEY, 0);
        showTimes++;
        tagAssert.restrictionForwardPr(PRIVACY_TIMES_KEY, showTimes);
    }

    private String formatText(String text)
    {
        // Same conversion as on the part 1 page: "\\n" pairs become newlines, then %s is filled
        // with the app label.
        return String.format(text.replace("\\n","\n"), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }

    /**
     * 初始化UI组件
     */
    private void initViews() {
        // 标题和内容
        titleText = findViewById(R.id.tv_privacy_title);
        contentText = findViewById(R.id.tv_privacy_content);

        // 四个部分的文本
        part1Text = findViewById(R.id.tv_privacy_part1);
        entryIcon1 = findViewById(R.id.iv_privacy_entry1);
        entryIcon1.setOnClickListener(this);

        checkBox2 = findViewById(R.id.cb_privacy_part2);
        part2Text = findViewById(R.id.tv_privacy_part2);
        entryIcon2 = findViewById(R.id.iv_privacy_entry2);
        entryIcon2.setOnClickListener(this);

        checkBox3 = findViewById(R.id.cb_privacy_part3);
        part3Text = findViewById(R.id.tv_privacy_part3);
        entryIcon3 = findViewById(R.id.iv_privacy_entry3);
        entryIcon3.setOnClickListener(this);

        checkBox4 = findViewById(R.id.cb_privacy_part4);
        part4Text = findViewById(R.id.tv_privacy_part4);
        entryIcon4 = findViewById(R.id.iv_privacy_entry4);
        entryIcon4.setOnClickListener(this);

        // 按钮
        startButton = findViewById(R.id.btn_start_playing);
        startButton.setOnClickListener(this);

        learnMoreText = findViewById(R.id.tv_learn_more);
        learnMoreText.setOnClickListener(this);

        // 初始化"开始玩耍"按钮状态（默认禁用）
        startButton.setEnabled(false);

        // 初始化复选框监听器
        checkListener = new AgreementCheckListener(this);
        checkBox2.setOnCheckedChangeListener(checkListener);
        checkBox3.setOnCheckedChangeListener(checkListener);
        checkBox4.setOnCheckedChangeListener(checkListener);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int viewId = v.getId();
        // Entry 1 and "learn more" both open part 1. Entries 2 and 3 share part 2. Entry 4 opens
        // the web page with the "privacy_url" config value.
        if (viewId == R.id.iv_privacy_entry1 || viewId == R.id.tv_learn_more) {
            intent = new Intent();
            intent.setAction(getPackageName() + ".privacypart1");
            startActivity(intent);
        } else if (viewId == R.id.iv_privacy_entry2 || viewId == R.id.iv_privacy_entry3) {
            intent = new Intent();
            intent.setAction(getPackageName() + ".privacypart2");
            startActivity(intent);
        } else if (viewId == R.id.iv_privacy_entry4) {
            intent = new Intent();
            intent.putExtra("url", tagAs.getConfig("privacy_url", context));
            intent.setAction(getPackageName() + ".privacyh5");
            startActivity(intent);
        } else if (viewId == R.id.btn_start_playing) {
            // 开始玩耍，关闭页面
            // 保存用户已同意隐私政策
            SharedPreferences.Editor editor = PrefsHolder.getPrefs().edit();
            editor.putBoolean("is_allow_privacy", true);
            // commit writes synchronously, so the consent flag is stored before finish closes the
            // screen.
            editor.commit();

            // 记录用户允许隐私政策的事件
            recordAllowPrivacy();

            // 关闭页面
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The dialog opens only on ACTION_DOWN, so one press of Back, which sends both DOWN and
        // UP, shows it once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Logger.log("PrivacySettingsActivity", "---------- getExitDialog ");
            // context was set to this activity in onCreate, so the cast always succeeds once
            // onCreate has run.
            showExitDialog((Activity) context);
        }
        // Back stays on this screen; every other key is handled as usual.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // posts it. The runnable gets both this screen and the target activity.
        activity.runOnUiThread(new ExitDialogRunnable(this, activity));
    }

    /**
     * 记录用户允许隐私政策的事件
     */
    private void recordAllowPrivacy() {
        operatingClipboard.sendEvent("App_userAllowPrivacy", "");
    }
}
