/*
 * Second-level privacy page that shows a title, a body, four sections and a back button. onCreate
 * must run initViews before loadTexts, because loadTexts writes into the views that initViews
 * looks up. Each text comes from tagAs.getConfig under a fixed "privacy_part1_*" key. It is passed
 * through formatText, so config strings can use "\n" escapes and a %s for the app's name. The back
 * button only finishes the activity.
 */
package dalriTix.controlCo.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.simplecreator.app.simple_gp.R;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

/**
 * 隐私说明第一部分页面
 */
public class PrivacyPart1Activity extends Activity implements View.OnClickListener {

    // UI组件
    private TextView titleText, contentText;
    private TextView part1Text, part2Text, part3Text, part4Text;

    private Button backButton;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_part1);

        // 初始化上下文
        context = this;

        // 初始化UI组件
        initViews();

        // 加载多语言文本
        loadTexts();
    }

    /**
     * 加载多语言文本
     */
    private void loadTexts() {
        // All texts are blanked first, so a key that returns null leaves an empty view instead of
        // the layout's default text.
        titleText.setText("");
        contentText.setText("");
        part1Text.setText("");
        part2Text.setText("");
        part3Text.setText("");
        part4Text.setText("");

        String title = tagAs.getConfig("privacy_part1_title", context);
        String content = tagAs.getConfig("privacy_part1_content", context);
        String part1 = tagAs.getConfig("privacy_part1_part1", context);
        String part2 = tagAs.getConfig("privacy_part1_part2", context);
        String part3 = tagAs.getConfig("privacy_part1_part3", context);
        String part4 = tagAs.getConfig("privacy_part1_part4", context);
        String backText = tagAs.getConfig("privacy_setting_btn_back", context);

        // Each key is checked on its own, so a missing key leaves only its own view empty and the
        // rest still fill in.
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
        if (backText != null)
        {
            backButton.setText(formatText(backText));
        }
    }

    private String formatText(String text)
    {
        // Turns literal backslash-n pairs into real newlines, then formats with the app label as
        // the only argument. For example, "Welcome to %s\\nEnjoy" with label "Foo" becomes
        // "Welcome to Foo" and then "Enjoy" on the next line. A literal percent sign in the text
        // has to be written %% or String.format throws.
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
        part2Text = findViewById(R.id.tv_privacy_part2);
        part3Text = findViewById(R.id.tv_privacy_part3);
        part4Text = findViewById(R.id.tv_privacy_part4);

        // 按钮
        backButton = findViewById(R.id.btn_back);

        // Only the back button is wired to this listener, so onClick just needs to check its id.
        backButton.setOnClickListener(this);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // 返回上一页
            finish();
        }
    }


}
