/*
 * Shows one question of a finished quiz together with the answer data recorded for it, as a
 * standalone screen. It reads the QUESTION and ANSWER parcelable extras, the same keys
 * ScoreActivity.onAnswered puts on phones, and passes both to a QuizFragment in the fragment
 * container. The toolbar becomes an up-enabled action bar, and the options menu adds a settings
 * item that only shows a toast.
 */
package com.gardalio.sya9a.answeritem;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.gardalio.bitslice.AnswerData;
import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.Question;
import com.gardalio.bitslice.QuizFragment;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.Toaster;
import com.gardalio.bitslice.UiUtils;

public class AnswerItemActivity extends BaseActivity {

    // #############################################
    //  Lifecycle
    // ############################################

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single);

        AnswerData state = getIntent().getParcelableExtra("ANSWER");
        Question question = getIntent().getParcelableExtra("QUESTION");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuizFragment questionFragment = (QuizFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        // After a rotation or recreation the fragment manager restores the fragment itself, so a
        // new QuizFragment is built from the extras only on first creation and never stacked over
        // the restored one.
        if (questionFragment == null) {
            questionFragment = QuizFragment.newInstance(question, state);
            UiUtils.replaceFragment(getSupportFragmentManager(), questionFragment, R.id.fragment_container);
        }

    }

    // #############################################
    //  Menu
    // ############################################

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed by returning true; every other item falls through to the
        // base activity.
        if (id == R.id.action_settings) {
            Toaster.show(this, "Dwezt l'mti7an dyal l'code !");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
