/*
 * Builds the app's content and main screen. On creation it configures the rating prompt, fills the
 * two static lists with five chapters of dialogues from string and raw resources, and shows the
 * chapter titles in a list. The static lists are shared state that ListActivity reads by position,
 * so index i of chapterTitles must name the list at index i of chapters. The last chapter loader
 * also starts an asynchronous consent status request, whose callbacks may build, load and then
 * show a consent form. The back key asks for confirmation before the process ends.
 */
package de.lanlavo.DeutschB1.SprechenHoeren.UI;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import deutsch.lessons.app.common.adapter.ChapterAdapter;
import deutsch.lessons.app.common.model.Story;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import de.lanlavo.DeutschB1.SprechenHoeren.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * 2D Liste, Hauptdatenstruktur der App
     */
    public static ArrayList<ArrayList<Story>> chapters = new ArrayList<>();
    /**
     * Titles parallel to chapters: each chapter loader appends one title and one dialogue list
     * together, so after loadChapters both lists have the same length and order.
     */
    public static ArrayList<String> chapterTitles = new ArrayList<>();


    RecyclerView categoryList;
    ChapterAdapter categoryAdapter;

    /**
     * Assigned only inside the consent callback, when the status is UNKNOWN and the check there
     * passes; otherwise it stays null, which showConsentForm tests for.
     */
    ConsentForm consentForm;

    /**
     * Hauptmethode
     *
     * Erzeugt und aktiviert die App Oberfläche
     * Lesen der String Ressourcen, Laden der Kapitel
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Konfiguration der eingebundenen Bibliothek, Rückmeldungen werden protokolliert
        AppRate appRate = AppRate.with(this);
        // Rating prompt conditions: no waiting days after install, at least three launches, and a
        // two-day reminder interval for users who pick the later button enabled below.
        appRate.setInstallDays(0);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.setShowLaterButton(true);
        appRate.setDebug(false);

        // Only logs the code of the pressed button under the class name; the choice has no other
        // effect here.
        appRate.setOnClickButtonListener(new OnClickButtonListener() {
            @Override
            public void onClickButton(int position) {
                Log.d(MainActivity.class.getName(), Integer.toString(position));
            }
        });

        // monitor records this launch first, so the condition check on the next line already
        // counts it toward the three launches.
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);


        getSupportActionBar().setTitle(R.string.app_name);

        // lade Inhalt aus Ressourcen in Liste
        loadChapters();



        // Built after loadChapters has filled chapterTitles, so it receives the five titles
        // Kapitel 1 to Kapitel 5 in loader order.
        categoryAdapter = new ChapterAdapter(this, chapterTitles);

        // RecyclerView initialisieren, Adapter hinzufügen
        categoryList = (RecyclerView) findViewById(R.id.recycler_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);

    }


    private void showConsentForm() {
        // The form exists only after the UNKNOWN branch of the consent callback has built it, so a
        // call before that does nothing.
        if (consentForm != null) {
            Log.d("MainActivity ----- : ", "show ok");
            consentForm.show();
        }
    }

    /**
     * Lade die Inhalte der einzelnen Kapitel durch Aufruf jeweils einer spezifischen Methode
     */
    public void loadChapters(){
        // The lists are static and outlive this activity instance. Clearing them first keeps a
        // repeated onCreate from appending a second copy of every chapter.
        chapters.clear();
        chapterTitles.clear();
        // Call order fixes chapter order: chapter 1 lands at index 0 and chapter 5 at index 4.
        // That is the index ListActivity passes to chapters.get(pos).
        loadChapter1();
        loadChapter2();
        loadChapter3();
        loadChapter4();
        loadChapter5();
    }

    /**
     * Lade den Inhalt einzelner Dialoge aus den String Ressourcen
     */
    public void loadChapter1(){


        // Each Story gets a title, a drawable, the resolved dialogue text and a raw audio resource
        // id. In every chapter only the first entry uses the book drawable.
        Story restaurant = new Story("Ausflug", R.drawable.book, getString(R.string.text_webview_1), R.raw.ausflug);
        Story travell = new Story("Restaurant", R.drawable.ball, getString(R.string.text_webview_2), R.raw.restaurant);
        Story location = new Story("Bank", R.drawable.ball, getString(R.string.text_webview_3), R.raw.bank);
        Story cinema = new Story("Post", R.drawable.ball, getString(R.string.text_webview_4), R.raw.post);
        Story car = new Story("Theater", R.drawable.ball, getString(R.string.text_webview_5), R.raw.theater);
        Story street = new Story("Friseur", R.drawable.ball, getString(R.string.text_webview_6), R.raw.friseur);

        // List order follows the add calls below: index 0 is Ausflug and index 5 is Friseur.
        ArrayList<Story> temp = new ArrayList<>();

        temp.add(restaurant);
        temp.add(travell);
        temp.add(location);
        temp.add(cinema);
        temp.add(car);
        temp.add(street);

        // Title and list are appended together to keep both static lists aligned.
        chapterTitles.add("Kapitel 1");
        chapters.add(temp);

    }


    /**
     * Lade den Inhalt einzelner Dialoge aus den String Ressourcen
     */
    public void loadChapter2(){

        // Text resources continue the numbering from chapter 1 with texts 7 to 12. Across
        // chapters, 6 + 6 + 5 + 5 + 5 gives texts 1 to 27.
        Story restaurant = new Story("Tagesessen", R.drawable.book, getString(R.string.text_webview_7), R.raw.tagesessen);
        Story travell = new Story("heiraten", R.drawable.ball, getString(R.string.text_webview_8), R.raw.heiraten);
        Story location = new Story("Hotel", R.drawable.ball, getString(R.string.text_webview_9), R.raw.hotel);
        Story cinema = new Story("Flugzeug", R.drawable.ball, getString(R.string.text_webview_10), R.raw.flugzeug);
        Story car = new Story("Zahnarzt", R.drawable.ball, getString(R.string.text_webview_11), R.raw.zahnarzt);
        Story street = new Story("Augenarzt", R.drawable.ball, getString(R.string.text_webview_12), R.raw.augenarzt);

        ArrayList<Story> tempStory = new ArrayList<>();

        tempStory.add(restaurant);
        tempStory.add(travell);
        tempStory.add(location);
        tempStory.add(cinema);
        tempStory.add(car);
        tempStory.add(street);

        chapterTitles.add("Kapitel 2");
        chapters.add(tempStory);
    }

    /**
     * Lade den Inhalt einzelner Dialoge aus den String Ressourcen
     */
    public void loadChapter3(){

        // Only five dialogues here, texts 13 to 17; chapters do not need the same size.
        Story restaurant = new Story("Reisebüro", R.drawable.book, getString(R.string.text_webview_13), R.raw.reiseburo);
        Story travell = new Story("Kino", R.drawable.ball, getString(R.string.text_webview_14), R.raw.kino);
        Story location = new Story("Orientierung", R.drawable.ball, getString(R.string.text_webview_15), R.raw.orientierung);
        Story cinema = new Story("Vorstellungen", R.drawable.ball, getString(R.string.text_webview_16), R.raw.vorstellungen);
        Story car = new Story("Leben", R.drawable.ball, getString(R.string.text_webview_17), R.raw.leben);

        ArrayList<Story> tempStory = new ArrayList<>();

        tempStory.add(restaurant);
        tempStory.add(travell);
        tempStory.add(location);
        tempStory.add(cinema);
        tempStory.add(car);

        chapterTitles.add("Kapitel 3");
        chapters.add(tempStory);
    }

    /**
     * Lade den Inhalt einzelner Dialoge aus den String Ressourcen
     */
    public void loadChapter4(){

        // Texts 18 to 22, again five entries.
        Story restaurant = new Story("Verkehrsmittel", R.drawable.book, getString(R.string.text_webview_18), R.raw.verkehrsmittel);
        Story travell = new Story("Familie", R.drawable.ball, getString(R.string.text_webview_19), R.raw.familie);
        Story location = new Story("trinken", R.drawable.ball, getString(R.string.text_webview_20), R.raw.trinken);
        Story cinema = new Story("Wettervorhersage", R.drawable.ball, getString(R.string.text_webview_21), R.raw.wetter);
        Story car = new Story("Blumengeschäft", R.drawable.ball, getString(R.string.text_webview_22), R.raw.blumengeschaft);

        ArrayList<Story> tempStory = new ArrayList<>();
        tempStory.add(restaurant);
        tempStory.add(travell);
        tempStory.add(location);
        tempStory.add(cinema);
        tempStory.add(car);

        chapterTitles.add("Kapitel 4");
        chapters.add(tempStory);
    }

    /**
     * Lade den Inhalt einzelner Dialoge aus den String Ressourcen
     */
    public void loadChapter5(){

        // Last chapter, texts 23 to 27.
        Story restaurant = new Story("Arzt", R.drawable.book, getString(R.string.text_webview_23), R.raw.arzt);
        Story travell = new Story("Kleidung", R.drawable.ball, getString(R.string.text_webview_24), R.raw.kleidung);
        Story location = new Story("Stylist", R.drawable.ball, getString(R.string.text_webview_25), R.raw.stylist);
        Story cinema = new Story("Körperteile", R.drawable.ball, getString(R.string.text_webview_26), R.raw.korperteile);
        Story car = new Story("Geschäftstermin", R.drawable.ball, getString(R.string.text_webview_27), R.raw.geschaftstermin);

        ArrayList<Story> tempStory = new ArrayList<>();
        tempStory.add(restaurant);
        tempStory.add(travell);
        tempStory.add(location);
        tempStory.add(cinema);
        tempStory.add(car);

        chapterTitles.add("Kapitel 5");
        chapters.add(tempStory);



        // Runs after chapter 5 is added, so content loading is complete before the consent request
        // starts. The result arrives later through the listener below.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("MainActivity ----- : ", "onConsentInfoUpdated");

                // User's consent status successfully updated.
                switch (consentStatus) {
                    // A known status is stored back unchanged.
                    case PERSONALIZED:
                        Log.d("MainActivity ----- : ", "PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d("MainActivity ----- : ", "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d("MainActivity ----- : ", "UNKNOWN");
                        // For UNKNOWN, the result of this check decides between building a consent
                        // form and storing PERSONALIZED directly.
                        if (ConsentInformation.getInstance(MainActivity.this).c()) {

                            // Stays null if the address cannot be parsed, and the builder below
                            // then receives null.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy-policy.example/view");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // Assigning the field lets showConsentForm reach the form from the
                            // load callback.
                            consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            // Consent form loaded successfully.
                                            Log.d("MainActivity ----- : ", "onConsentFormLoaded");

                                            // Showing waits for this callback, so the form is
                                            // shown only once it has loaded.
                                            showConsentForm();
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            // Consent form failed to load.
                                            Log.d("MainActivity ----- : ", "onConsentFormError");
                                            // A load failure is only logged, so the form is never
                                            // shown and no status is stored.
                                            Log.d("MainActivity ----- : ", errorDescription);

                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            // Consent form was displayed.
                                            Log.d("MainActivity ----- : ", "onConsentFormOpened");
                                        }

                                        // The returned status and the ad-free choice are only
                                        // logged here, not stored.
                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            // Consent form was closed.
                                            Log.d("MainActivity ----- : ", "onConsentFormClosed");
                                        }
                                    })
                                    .c()
                                    .b()
                                    .build();
                            // Loading is asynchronous: success ends in onConsentFormLoaded and
                            // failure in onConsentFormError.
                            consentForm.load();




                        } else {
                            Log.d("MainActivity ----- : ", "PERSONALIZED else");
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            // On failure nothing is stored; only the reason is logged.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.d("MainActivity ----- : ", "onFailedToUpdateConsentInfo");
                Log.d("MainActivity ----- : ", errorDescription);

            }
        });
    }

    /**
     * Behandlung der Zurück Taste
     *
     * - Frage nach beenden der App wird angezeigt
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application?");
        builder.setMessage("Are you sure you want to exit?");
        // Not cancelable, so touching outside or pressing back cannot dismiss it; only Exit or No
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Exit moves the task to the background and then ends the process. The static
                // chapter lists are rebuilt by loadChapters on the next start.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // No only closes the dialog, and the activity keeps running.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
