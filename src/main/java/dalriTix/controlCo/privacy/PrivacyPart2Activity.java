/*
 * onCreate sets the layout and binds the views, then fills them. bindViews has to run first
 * because applyTexts writes into the views and into the list objects that setupRecyclerViews
 * creates and hands to the two LinkAdapters. Every text passes through formatAppName, which puts
 * in the app's label. Of all the clicks registered, only the back button does anything, and it
 * finishes the activity.
 */
package dalriTix.controlCo.privacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecreator.app.simple_gp.R;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Second privacy page: texts come from tagAs.getConfig by key, and two link lists are filled
 * from comma-separated strings.
 */
public class PrivacyPart2Activity extends Activity implements View.OnClickListener{

    private TextView titleView;
    private TextView advertisingTitleView;
    private TextView supportTitleView;
    private TextView contentView;
    private RecyclerView advertisingRecyclerView;
    private RecyclerView supportRecyclerView;
    private Button backButton;
    private LinkAdapter advertisingAdapter;
    private LinkAdapter supportAdapter;
    
    /**
     * Package-private because PrivacyLinkClickListener and LinkItemClickListener read the tapped
     * URL from them.
     */
    List<String> advertisingItems;
    List<String> supportItems;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_part2);
        // Must be set before bindViews, because setupRecyclerViews builds the adapters and layout
        // managers from it and formatAppName reads the label through it.
        context = this;
        bindViews();
        applyTexts();
    }

    private void applyTexts() {
        // Blanking the views first means a key missing from config leaves its view empty instead
        // of showing the layout's own text.
        titleView.setText("");
        contentView.setText("");
        advertisingTitleView.setText("");
        supportTitleView.setText("");

        String title = tagAs.getConfig("privacy_part2_title", context);
        String content = tagAs.getConfig("privacy_part2_content", context);
        String advertisingTitle = tagAs.getConfig("privacy_part2_advertising_title", context);
        String supportTitle = tagAs.getConfig("privacy_part2_support_title", context);
        String advertisingList = tagAs.getConfig("privacy_part2_advertising_list", context);
        String supportList = tagAs.getConfig("privacy_part2_support_list", context);
        String backText = tagAs.getConfig("privacy_setting_btn_back", context);
        // A null result skips its view: the texts stay blank, the lists stay empty and the back
        // button keeps its layout text.
        if (title != null) {
            titleView.setText(formatAppName(title));
        }

        if (content != null) {
            // 设置content的内容，可能需要进行替换\n为实际换行
            contentView.setText(formatAppName(content));
        }

        if (advertisingTitle != null) {
            advertisingTitleView.setText(
                    formatAppName(advertisingTitle));
        }

        if (supportTitle != null) {
            supportTitleView.setText(
                    formatAppName(supportTitle));
        }

        if (advertisingList != null) {
            // The list is refilled in place because the adapter holds this same object. For
            // example, "a,b,,c," splits into a, b, an empty entry and c, since split drops only
            // trailing empty strings; spaces next to commas are kept.
            advertisingItems.clear();
            advertisingItems.addAll(Arrays.asList(advertisingList.split(",")));
            advertisingAdapter.notifyDataSetChanged();
        }

        if (supportList != null) {
            supportItems.clear();
            supportItems.addAll(Arrays.asList(supportList.split(",")));
            supportAdapter.notifyDataSetChanged();
        }

        if (backText != null) {
            backButton.setText(formatAppName(backText));
        }

    }

    /**
     * Turns each two-character backslash-n sequence into a real newline, then runs String.format
     * with the app label as its only argument. For example, "Welcome to %s\\nEnjoy" with label
     * Demo becomes "Welcome to Demo", a newline, then "Enjoy". A literal percent sign has to be
     * written as %%.
     */
    private String formatAppName(String txt){
        return String.format(txt.replace("\\n", "\n"),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_privacy_title);
        contentView = findViewById(R.id.tv_privacy_content);
        advertisingRecyclerView = findViewById(R.id.rv_advertising);
        supportRecyclerView = findViewById(R.id.tv_support_and_analytics);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // 初始化link
        setupRecyclerViews();

        titleView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        advertisingTitleView = findViewById(R.id.tv_advertising_title);
        advertisingTitleView.setOnClickListener(this);
        advertisingRecyclerView.setOnClickListener(this);
        supportTitleView = findViewById(R.id.tv_support_title);
        supportTitleView.setOnClickListener(this);
        supportRecyclerView.setOnClickListener(this);
    }

    private void setupRecyclerViews() {
        // The null checks keep any existing list objects, so the adapters below share the lists
        // that applyTexts refills.
        if (advertisingItems == null) {
            advertisingItems = new ArrayList<>();
        }
        if (supportItems == null) {
            supportItems = new ArrayList<>();
        }

        advertisingAdapter = new LinkAdapter(context, advertisingItems);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        advertisingRecyclerView.setLayoutManager(layoutManager1);
        advertisingRecyclerView.setAdapter(advertisingAdapter);

        // 设置listener用于点击跳转
        advertisingAdapter.setOnItemClickListener(new PrivacyLinkClickListener(this));

        supportAdapter = new LinkAdapter(context, supportItems);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        supportRecyclerView.setLayoutManager(layoutManager2);
        supportRecyclerView.setAdapter(supportAdapter);

        // Support taps get their own listener instead of PrivacyLinkClickListener, which only
        // reads advertisingItems.
        supportAdapter.setOnItemClickListener(new LinkItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
        // Clicks from the titles, the content and the lists reach this method but fall through
        // with no effect.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

}
