// Stand-in for the Flutter embedding's activity (hands activity results to the plugin binding).
package host;

import android.app.Activity;
import android.content.Intent;

import ui.PluginActivityBinding;

public class HostActivity extends Activity {
    public PluginActivityBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding != null) {
            binding.onActivityResult(requestCode, resultCode, data);
        }
    }
}
