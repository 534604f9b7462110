/*
 * An activity that only runs the standard AppCompat creation step, with no content view and no
 * behaviour of its own.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ScanViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
