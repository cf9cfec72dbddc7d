/*
 * Shows the settings screen full screen with no title bar and a fixed version line. Five clickable
 * views are each wired to a SettingClickListener that receives this activity and a distinct number
 * from 0 to 4.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.SettingClickListener;

public class SettingActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView versionText;

    public LinearLayout shareAppLayout, rateLayout, privacyPolicyLayout, checkUpdateLayout;


    @Override
    public final void onBackPressed() {
        // Back simply finishes this screen.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_setting);

        this.versionText = findViewById(R.id.tvVersion);
        this.shareAppLayout = findViewById(R.id.tvShareApp);
        this.rateLayout = findViewById(R.id.tvRate);
        this.privacyPolicyLayout = findViewById(R.id.tvPrivacyPolicy);
        this.backButton = findViewById(R.id.ivBack);
        this.checkUpdateLayout = findViewById(R.id.tvCheckForUpdate);

        // The version shown is a literal string, not read from the installed package, so changing
        // the displayed version means changing this line.
        versionText.setText("Version : " + "1.27");

        backButton.setOnClickListener(new SettingClickListener(this,0));

        this.shareAppLayout.setOnClickListener(new SettingClickListener(this,1));

        this.rateLayout.setOnClickListener(new SettingClickListener(this,2));

        this.checkUpdateLayout.setOnClickListener(new SettingClickListener(this,3));

        this.privacyPolicyLayout.setOnClickListener(new SettingClickListener(this,4));
    }

}
