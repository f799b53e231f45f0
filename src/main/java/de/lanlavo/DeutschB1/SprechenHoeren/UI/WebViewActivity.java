/*
 * Plays and shows one dialogue. The Story passed in the intent supplies HTML text for the web view
 * and an audio resource for a MediaPlayer, and a banner ad is requested on creation. A play button
 * toggles playback, with the playing flag tracking its state. A runnable posted through a handler
 * keeps the seek bar in step with the player; dragging the bar suspends those updates and seeks on
 * release. Pausing the activity stops the player and prepares the same audio again, and destroying
 * it stops the updates before releasing the player.
 */
package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import deutsch.lessons.app.common.ProgressHelper;
import deutsch.lessons.app.common.model.Story;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

import java.io.IOException;

public class WebViewActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {

    Story story;
    ProgressHelper progressHelper;
    MediaPlayer mediaPlayer;
    WebView webView;
    SeekBar seekBar;
    ImageView playButton;
    /**
     * Mirrors whether the player is running; each change to it also switches the button icon to
     * match.
     */
    boolean playing = false;
    private AdView adView;



    /**
     * Runs the base back handling, which finishes this activity because the class does not
     * override onBackPressed.
     */
    public void ReturnHome(View view) {
        super.onBackPressed();
    }

    private Handler handler = new Handler();


    /**
     * Re-posts itself every 10 ms after a first 100 ms delay, so it keeps running until removed.
     * It reads the player on each run, which is why onDestroy removes it before release.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long total = mediaPlayer.getDuration();
            long currentPosition = mediaPlayer.getCurrentPosition();
            // Maps the position and duration to the seek bar value; onStopTrackingTouch uses the
            // same call for the reverse mapping.
            int calculatedProgress = progressHelper.calculate(currentPosition, total);

            seekBar.setProgress(calculatedProgress);
            handler.postDelayed(this, 10);
        }
    };


    public void startProgressUpdates() {
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // MediaPlayer finished playing audio
        playing = false;
        playButton.setImageResource(R.drawable.play);
        // Rewinding lets the next tap on play start from the beginning.
        mediaPlayer.seekTo(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Anzeigen einer Bannerwerbachein
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        getSupportActionBar().setTitle(R.string.app_name);

        // lade den Buttom zum starten der Audioaufnahme, zuweisen
        playButton = (ImageView) findViewById(R.id.player_control_button);

        // extrahiere den übergebenen Dialog, setze diesen in das Webview
        String text;
        try {
            // Any failure here, such as missing extras or a wrong type, sends the user back to
            // MainActivity. The return keeps the rest of onCreate from using a null story.
            this.story = (Story) getIntent().getExtras().get("story");

            text = this.story.getText();

        } catch (Exception e) {
            Toast.makeText(this, "Loading faild", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }


        webView = (WebView) findViewById(R.id.webview);


        webView.loadData(text, "text/html", "UTF-8");


        progressHelper = new ProgressHelper();
        // One player per activity instance, released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, this.story.getRawId());
        mediaPlayer.setOnCompletionListener(this);

        seekBar = (SeekBar) findViewById(R.id.seek_bar);

        seekBar.setOnSeekBarChangeListener(this);
        // Updates start here, before any playback begins.
        startProgressUpdates();

        // Setzen des Buttons zum starten der Aufnahme mit dem onClick Listener
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (playing) {
                    playing = false;
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.play);
                } else {
                    playing = true;
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.pause);
                }

            }


        });


    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Nothing
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the poller so it does not move the thumb while the user drags it.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing the runnable again before restarting leaves only one pending copy posted.
        handler.removeCallbacks(progressUpdater);
        int total = mediaPlayer.getDuration();
        int progressValue = seekBar.getProgress();

        // Converts the released bar value back into a player position in milliseconds, which
        // seekTo expects.
        int calculatedCurrentPosition = progressHelper.calculate(progressValue, total);
        mediaPlayer.seekTo(calculatedCurrentPosition);

        startProgressUpdates();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stop then reset returns the player to idle. setDataSource and prepare then reload the
        // same raw audio through an android.resource URI, so play works again when the user comes
        // back.
        mediaPlayer.stop();
        mediaPlayer.reset();
        playing = false;
        playButton.setImageResource(R.drawable.play);
        try {
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + story.getRawId()));
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable first keeps it from calling the released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
