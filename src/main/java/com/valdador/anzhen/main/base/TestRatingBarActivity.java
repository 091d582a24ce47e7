/*
 * Shows the test_main layout and has ButterKnife fill ratingBar with its RoundCornerProgressBar;
 * the screen has no other behaviour.
 */
package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.barComm.RoundCornerProgressBar;

public class TestRatingBarActivity extends Activity {

    @InjectView(R.id.ratingBar)
    RoundCornerProgressBar ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_main);
        ButterKnife.inject(this);
    }
}
