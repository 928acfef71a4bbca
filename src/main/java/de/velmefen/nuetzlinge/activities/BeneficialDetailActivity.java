/*
 * Shows the detail screen for one beneficial organism read from the bundled database. onCreate
 * binds the views, reads up to four ids from the starting intent, then calls loadBeneficial, which
 * picks one query, builds the Beneficial from its row, loads breadcrumb and photos by that row's
 * id, and fills the header and photo pager. loadEffectiveAgainst then lists the pests for the same
 * id and shows the free-text HTML. Everything after loading reads the beneficial field, so it must
 * be set first. The public methods taking a View open and close the sliding detail panel and the
 * full-size photo overlay, or navigate away.
 */
package de.velmefen.nuetzlinge.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import de.velmefen.nuetzlinge.R;
import de.velmefen.nuetzlinge.adapters.AdapterPestSearch;
import de.velmefen.nuetzlinge.adapters.AdapterPhotoPager;
import de.velmefen.nuetzlinge.helpers.CustomScrollView;
import de.velmefen.nuetzlinge.helpers.ZoomTextView;
import de.velmefen.nuetzlinge.objects.Beneficial;
import de.velmefen.nuetzlinge.objects.BeneficialPicture;
import de.velmefen.nuetzlinge.objects.BitmapHelper;
import de.velmefen.nuetzlinge.objects.Breadcrumb;
import de.velmefen.nuetzlinge.objects.CirclePageIndicator;
import de.velmefen.nuetzlinge.objects.DatabaseAdapter;
import de.velmefen.nuetzlinge.objects.Pest;

import java.util.ArrayList;

public class BeneficialDetailActivity extends FragmentActivity {

    /**
     * Filled from intent extras, where -1 means the extra was absent; loadBeneficial tests them in
     * the order beneficialId, categoryId, subcategoryId, and otherwise uses subsubcategoryId.
     */
    int categoryId;
    int subcategoryId;
    int subsubcategoryId;
    int beneficialId;

    /**
     * Set only by loadBeneficialWithBeneficialCursor; the breadcrumb, photo, pest and UI methods
     * all dereference it, so they are only valid after a load method has run.
     */
    Beneficial beneficial;
    Breadcrumb breadcrumb;
    /**
     * Both lists are created in onCreate, then cleared and refilled by the load methods; pestsList
     * is the same list the pest adapter shows, so a list position is also an index into it.
     */
    ArrayList<BeneficialPicture> pictures;
    ArrayList<Pest> pestsList;

    /**
     * Shared by the detail panel and the big photo overlay: both play the same show and hide
     * animations.
     */
    private Animation detailShowAnimation;
    private Animation detailHideAnimation;

    private TextView beneficialDetailBreadcrumbs;
    private TextView detailBeneficialName;
    private TextView detailBeneficialLatinName;
    private PhotoView bigPhotoView;
    private TextView photoAuthorLabel;
    private RelativeLayout detailLayout;
    private RelativeLayout bigPhotoLayout;
    private TextView detailFlipperDeLabel;
    private TextView detailFlipperLatLabel;
    private ViewFlipper detailFlipperContent;
    private TextView detailContentTitle;
    private CustomScrollView scrollViewDetailContent;
    private ZoomTextView detailContentTextView;
    private ViewPager photoPager;
    private CirclePageIndicator indicator;
    private ListView flipperEffectiveAgainstListView;
    private WebView flipperEffectiveAgainstWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficial_detail);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        detailShowAnimation = AnimationUtils.loadAnimation(this, R.anim.detail_show_animation);
        detailHideAnimation = AnimationUtils.loadAnimation(this, R.anim.detail_hide_animation);

        // The resource id spelling differs from the field name and must match the layout as
        // written.
        beneficialDetailBreadcrumbs = findViewById(R.id.beneficialDetailBreadcrums);
        detailBeneficialName = findViewById(R.id.detailBeneficialName);
        detailBeneficialLatinName = findViewById(R.id.detailBeneficialLatinName);
        bigPhotoView = findViewById(R.id.bigPhotoView);
        photoAuthorLabel = findViewById(R.id.photoAuthorLabel);
        detailLayout = findViewById(R.id.detailLayout);
        bigPhotoLayout = findViewById(R.id.bigPhotoLayout);
        detailFlipperDeLabel = findViewById(R.id.detailFlipperDeLabel);
        detailFlipperLatLabel = findViewById(R.id.detailFlipperLatLabel);
        detailFlipperContent = findViewById(R.id.detailFlipperContent);
        detailContentTitle = findViewById(R.id.detailContentTitle);
        flipperEffectiveAgainstListView = findViewById(R.id.flipperEffectiveAgainstListView);
        flipperEffectiveAgainstWebView = findViewById(R.id.flipperEffectiveAgainstWebView);

        // Binds the scroll view and zoom text view that updateDetailContentTextViewWithData writes
        // into.
        setUpDetailContentTextView();

        flipperEffectiveAgainstWebView.getSettings().setSupportZoom(true);
        flipperEffectiveAgainstWebView.setBackgroundColor(getResources().getColor(R.color.light_light_green_background));

        // The clicked position is used directly as an index into pestsList, which holds because
        // updateEffectiveAgainstAdapter builds the adapter over that exact list.
        flipperEffectiveAgainstListView.setOnItemClickListener((parent, view, position, id) -> pestClickAction(pestsList.get(position)));

        photoPager = findViewById(R.id.photoPager);
        indicator = findViewById(R.id.indicator);


        // getIntExtra returns -1 for any missing id, which is the "not given" marker that
        // loadBeneficial checks.
        final Intent intent = getIntent();
        beneficialId = intent.getIntExtra("beneficialId", -1);
        categoryId = intent.getIntExtra("categoryId", -1);
        subcategoryId = intent.getIntExtra("subcategoryId", -1);
        subsubcategoryId = intent.getIntExtra("subsubcategoryId", -1);

        // The lists must exist before loading, because loadBeneficialImages and
        // loadEffectiveAgainst call clear on them.
        pictures = new ArrayList<>();
        pestsList = new ArrayList<>();

        // Order matters: loadBeneficial sets beneficial, and loadEffectiveAgainst queries pests by
        // its id, so swapping the calls would dereference null.
        loadBeneficial();
        loadEffectiveAgainst();

    }

    private void setUpDetailContentTextView() {

        scrollViewDetailContent = findViewById(R.id.scrollViewDetailContent);
        detailContentTextView = findViewById(R.id.detailContentZoomTextView);
    }

    /**
     * The stored text is parsed as HTML, and the scroll view is reset to the top so a newly chosen
     * section does not open at the previous section's scroll position.
     */
    private void updateDetailContentTextViewWithData(String content) {

        detailContentTextView.setText(Html.fromHtml(content));
        scrollViewDetailContent.fullScroll(ScrollView.FOCUS_UP);

    }
    /**
     * Passes the pest plus this organism's id as excludeBeneficialId, so EffectiveAgainstActivity
     * receives which beneficial the user came from.
     */
    private void pestClickAction(Pest pest) {
        final Intent intent = new Intent(this, EffectiveAgainstActivity.class);
        intent.putExtra("pestId", pest.getPestId());
        intent.putExtra("pestName", pest.getName());
        intent.putExtra("excludeBeneficialId", beneficial.getBeneficialId());
        startActivity(intent);
    }


    /**
     * The suppression covers Display.getWidth, which is deprecated.
     */
    @SuppressWarnings("deprecation")
	private void updateUI() {

        // The German name is preferred; a null or empty one falls back to the display name. The
        // flipper label copies the header text right after this, so it keeps that name even when
        // the Opiliones case below appends the Latin name.
        if(beneficial.getNameDe() != null && beneficial.getNameDe().length() > 0){
            detailBeneficialName.setText(beneficial.getNameDe());
        } else {
            detailBeneficialName.setText(beneficial.getDisplayName());
        }
        detailFlipperDeLabel.setText(detailBeneficialName.getText());

        if(beneficial.getNameLat() != null && beneficial.getNameLat().length() > 0){
            // The entities render as literal angle brackets once passed through Html.fromHtml,
            // e.g. "Opiliones" would become ">> Opiliones <<" in the default case.
            final String latinNameForDetailHeader = "&gt;&gt; " + beneficial.getNameLat() + " &lt;&lt;";
            // Two names get special layouts: the two-species entry italicises each species but not
            // the joining word, and Opiliones moves the Latin name into the German header as "name
            // (Opiliones)" and blanks the Latin line.
            switch (beneficial.getNameLat()) {
                case "Marpissa muscosa und Salticus cingulatus":
                    detailBeneficialLatinName.setText(Html.fromHtml("<i>&gt;&gt; Marpissa muscosa</i> und <i>Salticus cingulatus &lt;&lt;</i>"));
                    break;
                case "Opiliones":
                    detailBeneficialName.setText(beneficial.getNameDe() + " (" + beneficial.getNameLat() + ")");
                    detailBeneficialLatinName.setText("");
                    break;
                default:
                    detailBeneficialLatinName.setText(Html.fromHtml("<i>" + latinNameForDetailHeader + "</i>"));
                    break;
            }
            // The flipper's Latin label always gets the plain italic Latin name, without arrows
            // and without the special cases above.
            detailFlipperLatLabel.setText(Html.fromHtml("<i>" + beneficial.getNameLat() + "</i>"));
        } else {
            detailBeneficialLatinName.setText("");
            detailFlipperLatLabel.setText("");
        }

        // Screen width in pixels, used only to size the breadcrumb silhouette icon.
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final int width = windowManager.getDefaultDisplay().getWidth();

        beneficialDetailBreadcrumbs.setText(breadcrumb.getBreadcrumbString());
        final Bitmap bitmap = BitmapHelper.getSilhouetteFromAsset(this, breadcrumb.getSilhouetteName());
        final Drawable d = new BitmapDrawable(getResources(), bitmap);
        // Fixed icon sizes by width: a 480 px wide screen gets a 30 x 30 icon, a 720 px one gets
        // 60 x 60. setBounds is required because setCompoundDrawables uses the drawable's bounds
        // as given.
        if (width <= 480) {
            d.setBounds(0, 0, 30, 30);
        } else {
            d.setBounds(0, 0, 60, 60);
        }
        beneficialDetailBreadcrumbs.setCompoundDrawables(d, null, null, null);

        // The pager pages over the pictures list in the order the photo query returned them;
        // showPhotoAction relies on pager index equalling list index.
        final AdapterPhotoPager photoAdapter = new AdapterPhotoPager(getSupportFragmentManager(), pictures);
        photoPager.setAdapter(photoAdapter);
        indicator.setViewPager(photoPager);

        // With zero or one picture there is nothing to page through, so the dots indicator is
        // removed from the layout.
        if(pictures.size() <= 1){
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Only the first id that is not -1 is used; if all four are -1 the subsubcategory query runs
     * with -1.
     */
    private void loadBeneficial(){
        if(beneficialId != -1){
            loadBeneficialByBeneficialId();
        } else if(categoryId != -1){
            loadBeneficialByCategoryId();
        } else if(subcategoryId != -1) {
            loadBeneficialBySubcategoryId();
        } else {
            loadBeneficialBySubsubcategoryId();
        }

        // These calls, and loadEffectiveAgainst, use the id read from the loaded row, not the
        // intent's beneficialId, so a category lookup or a skipped larval row still yields
        // consistent breadcrumb, photos and pests.
        loadBreadcrumbs();
        loadBeneficialImages();
        updateUI();
    }

    /**
     * Expects the cursor already positioned on a row by the caller. nameDe is not re-read between
     * the three checks and the three names differ, so the cursor advances at most one row; on the
     * last row it stays put and the larval entry itself is shown.
     */
    private void loadBeneficialWithBeneficialCursor(Cursor cursor) {

        // Larval entries are skipped in favour of the following row, if there is one
        String nameDe = cursor.getString(cursor.getColumnIndex("ZNAMEDE"));
        if(nameDe != null && nameDe.equals("Schwebfliegenlarve")) {
            if(!cursor.isLast()){
                cursor.moveToNext();
            }
        }
        if(nameDe != null && nameDe.equals("Larve einer Spinnmilbenfressenden Gallmücke")) {
            if(!cursor.isLast()) {
                cursor.moveToNext();
            }
        }
        if(nameDe != null && nameDe.equals("Larve einer Räuberischen Gallmücke")) {
            if(!cursor.isLast()) {
                cursor.moveToNext();
            }
        }

        // Re-read because the cursor may have moved; every field below comes from the same,
        // possibly advanced, row.
        nameDe = cursor.getString(cursor.getColumnIndex("ZNAMEDE"));
        final String nameLat = cursor.getString(cursor.getColumnIndex("ZNAMELAT"));
        final String displayName = cursor.getString(cursor.getColumnIndex("ZDISPLAYNAME"));
        final String againstText = cursor.getString(cursor.getColumnIndex("ZGEGENFREITEXT"));
        final String appearanceText = cursor.getString(cursor.getColumnIndex("ZERSCHEINUNGSBILD"));
        final String wayOfLifeText = cursor.getString(cursor.getColumnIndex("ZLEBENSWEISE"));
        final String descriptionText = cursor.getString(cursor.getColumnIndex("ZBEDEUTUNG"));
        final String conservationText = cursor.getString(cursor.getColumnIndex("ZSCHONUNG"));
        // This row id, not the intent extra, becomes the beneficial's id used by every later
        // query.
        final int beneficialId = cursor.getInt(cursor.getColumnIndex("ZNUETZLING_ID"));

        beneficial = new Beneficial();
        beneficial.setBeneficialId(beneficialId);
        beneficial.setNameDe(nameDe);
        beneficial.setNameLat(nameLat);
        beneficial.setDisplayName(displayName);
        beneficial.setAgainstText(againstText);
        beneficial.setAppearanceText(appearanceText);
        beneficial.setWayOfLifeText(wayOfLifeText);
        beneficial.setDescriptionText(descriptionText);
        beneficial.setConservationText(conservationText);
    }

    /**
     * Each load method opens its own DatabaseAdapter (createDatabase then open), reads, and closes
     * the cursor before the adapter; only the first row of this query is used.
     */
    private void loadBeneficialByBeneficialId() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor beneficialCursor = databaseAdapter.getBeneficialById(beneficialId);
        beneficialCursor.moveToFirst();
        loadBeneficialWithBeneficialCursor(beneficialCursor);
        beneficialCursor.close();
        databaseAdapter.close();
    }

    /**
     * When started with only a category id, the first row returned for that category, after the
     * larval skip, becomes the organism shown.
     */
    private void loadBeneficialByCategoryId() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor beneficialCursor = databaseAdapter.getBeneficialByCategoryId(categoryId);
        beneficialCursor.moveToFirst();
        loadBeneficialWithBeneficialCursor(beneficialCursor);
        beneficialCursor.close();
        databaseAdapter.close();
    }

    /**
     * Same as the category variant, taking the first row returned for the subcategory.
     */
    private void loadBeneficialBySubcategoryId() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor beneficialCursor = databaseAdapter.getBeneficialBySubcategoryId(subcategoryId);
        beneficialCursor.moveToFirst();
        loadBeneficialWithBeneficialCursor(beneficialCursor);
        beneficialCursor.close();
        databaseAdapter.close();
    }

    /**
     * Also the fallback when no id was given at all, in which case the query runs with -1.
     */
    private void loadBeneficialBySubsubcategoryId() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor beneficialCursor = databaseAdapter.getBeneficialBySubsubcategoryId(subsubcategoryId);
        beneficialCursor.moveToFirst();
        loadBeneficialWithBeneficialCursor(beneficialCursor);
        beneficialCursor.close();
        databaseAdapter.close();
    }

    /**
     * Only the first row is read; the silhouette name stored here is the asset name updateUI turns
     * into the breadcrumb icon.
     */
    private void loadBreadcrumbs() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor breadcrumbCursor = databaseAdapter.getBreadcrumbsByBeneficialId(beneficial.getBeneficialId());
        breadcrumbCursor.moveToFirst();

        final String categoryName = breadcrumbCursor.getString(breadcrumbCursor.getColumnIndex("category_name"));
        final String subcategoryName = breadcrumbCursor.getString(breadcrumbCursor.getColumnIndex("subcategory_name"));
        final String subsubcategoryName = breadcrumbCursor.getString(breadcrumbCursor.getColumnIndex("subsubcategory_name"));
        final String silhouetteName = breadcrumbCursor.getString(breadcrumbCursor.getColumnIndex("ZSILHOUETTE"));

        breadcrumb = new Breadcrumb();
        breadcrumb.setCategoryName(categoryName);
        breadcrumb.setSubcategoryName(subcategoryName);
        breadcrumb.setSubsubcategoryName(subsubcategoryName);
        breadcrumb.setSilhouetteName(silhouetteName);

        breadcrumbCursor.close();
        databaseAdapter.close();
    }

    /**
     * For an empty result moveToFirst leaves the cursor after the last row, so the loop body never
     * runs and pictures stays empty; otherwise every row becomes one picture in query order.
     */
    private void loadBeneficialImages() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor photosCursor = databaseAdapter.getBeneficialPhotosById(beneficial.getBeneficialId());
        photosCursor.moveToFirst();

        pictures.clear();
        while(!photosCursor.isAfterLast()) {
            final String imageName = photosCursor.getString(photosCursor.getColumnIndex("ZBILDNAME"));
            final String imageText = photosCursor.getString(photosCursor.getColumnIndex("ZBILDTEXT"));
            final String imageAuthor = photosCursor.getString(photosCursor.getColumnIndex("ZAUTOR"));

            final BeneficialPicture picture = new BeneficialPicture();
            picture.setImageName(imageName);
            picture.setImageText(imageText);
            picture.setImageAuthor(imageAuthor);

            pictures.add(picture);

            photosCursor.moveToNext();
        }

        photosCursor.close();
        databaseAdapter.close();
    }

    /**
     * Walks every pest row for the loaded id; an empty result leaves pestsList empty and the list
     * view hidden.
     */
    private void loadEffectiveAgainst() {

        final DatabaseAdapter databaseAdapter = new DatabaseAdapter(this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        final Cursor pestCursor = databaseAdapter.getPestsByBeneficialId(beneficial.getBeneficialId());
        pestCursor.moveToFirst();

        pestsList.clear();
        while(!pestCursor.isAfterLast()) {
            final String name = pestCursor.getString(pestCursor.getColumnIndex("ZNAME"));
            final int pestId= pestCursor.getInt(pestCursor.getColumnIndex("ZSCHAEDLING_ID"));

            final Pest pest = new Pest(name, pestId);

            pestsList.add(pest);
            pestCursor.moveToNext();
        }

        pestCursor.close();
        databaseAdapter.close();

        // The adapter update must come first: updateEffectiveAgainstWebView decides the web view's
        // size by checking whether the list view was hidden.
        updateEffectiveAgainstAdapter();
        updateEffectiveAgainstWebView();
    }

    /**
     * The adapter is told this is not a pest search via isPestSearch; with no pests the list is
     * set to GONE, which effectiveAgainstAction also checks to pick its title.
     */
    private void updateEffectiveAgainstAdapter() {
        if(pestsList.size() > 0) {
            final AdapterPestSearch adapter = new AdapterPestSearch(this, pestsList);
            adapter.isPestSearch = false;
            flipperEffectiveAgainstListView.setVisibility(View.VISIBLE);
            flipperEffectiveAgainstListView.setAdapter(adapter);
        } else {
            flipperEffectiveAgainstListView.setVisibility(View.GONE);
        }

    }

    /**
     * Null or empty free text hides the web view. When the pest list is hidden, the web view is
     * given MATCH_PARENT in both directions so it fills the space the list would use.
     */
    private void updateEffectiveAgainstWebView() {
        if(beneficial.getAgainstText() != null && beneficial.getAgainstText().length() > 0) {

            if(flipperEffectiveAgainstListView.getVisibility() == View.GONE) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flipperEffectiveAgainstWebView.setLayoutParams(lp);
            }

            flipperEffectiveAgainstWebView.setVisibility(View.VISIBLE);
            // Loads the stored HTML as a string with an empty base URL, text/html and UTF-8.
            flipperEffectiveAgainstWebView.loadDataWithBaseURL("", beneficial.getAgainstText() , "text/html" , "utf-8", "");
        } else {
            flipperEffectiveAgainstWebView.setVisibility(View.GONE);
        }
    }

    /**
     * nr selects the flipper child: 0 is the effective-against page, 1 the shared text page. The
     * panel animates in and becomes visible in the same call.
     */
    private void showDetailsWithChildNumber(int nr) {
        detailFlipperContent.setDisplayedChild(nr);
        detailLayout.startAnimation(detailShowAnimation);
        detailLayout.setVisibility(View.VISIBLE);
    }

    private void updateDetailContentTitleWithText(String text) {
        detailContentTitle.setText(text);
    }

    /**
     * The title depends on whether a pest list exists: with the list hidden the alternate
     * effective-against title is used.
     */
    public void effectiveAgainstAction(View view) {
        if(flipperEffectiveAgainstListView.getVisibility() == View.GONE) {
            updateDetailContentTitleWithText(getResources().getString(R.string.detail_effective_against2_title));
        } else {
            updateDetailContentTitleWithText(getResources().getString(R.string.detail_effective_against_title));
        }
        showDetailsWithChildNumber(0);
    }

    /**
     * The four text sections share flipper child 1 and the same text view, differing only in title
     * and source text.
     */
    public void appearanceAction(View view) {
        updateDetailContentTitleWithText(getResources().getString(R.string.detail_appearance_title));
        updateDetailContentTextViewWithData(beneficial.getAppearanceText());
        showDetailsWithChildNumber(1);
    }

    public void wayOfLifeAction(View view) {
        updateDetailContentTitleWithText(getResources().getString(R.string.detail_way_of_life_title));
        updateDetailContentTextViewWithData(beneficial.getWayOfLifeText());
        showDetailsWithChildNumber(1);
    }

    public void descriptionAndFeaturesAction(View view) {
        updateDetailContentTitleWithText(getResources().getString(R.string.detail_description_title));
        updateDetailContentTextViewWithData(beneficial.getDescriptionText());
        showDetailsWithChildNumber(1);
    }

    public void conservationAndDemandAction(View view) {
        updateDetailContentTitleWithText(getResources().getString(R.string.detail_conservation_title));
        updateDetailContentTextViewWithData(beneficial.getConservationText());
        showDetailsWithChildNumber(1);
    }

    /**
     * The hide animation is started and the panel set GONE in the same call.
     */
    public void flipperCloseAction(View view) {
        detailLayout.startAnimation(detailHideAnimation);
        detailLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the picture at the pager's current index as a large bitmap rotated by -90 degrees, and
     * fills the author into the placeholder string resource with String.format.
     */
    public void showPhotoAction(View view) {
        final BeneficialPicture currentPicture = pictures.get(photoPager.getCurrentItem());
        final Bitmap bitmap = BitmapHelper.rotateBitmap(BitmapHelper.getBigBitmapFromAsset(this, currentPicture.getImageName()), -90.0F);
        bigPhotoView.setImageBitmap(bitmap);

        String photoAuthorPlaceholder = getResources().getString(R.string.detail_photo_author_placeholder);
        String photoAuthorText = String.format(photoAuthorPlaceholder, currentPicture.getImageAuthor());
        photoAuthorLabel.setText(photoAuthorText);

        bigPhotoLayout.startAnimation(detailShowAnimation);
        bigPhotoLayout.setVisibility(View.VISIBLE);
    }

    public void photoCloseAction(View view) {
        bigPhotoLayout.startAnimation(detailHideAnimation);
        bigPhotoLayout.setVisibility(View.GONE);
    }

    /**
     * Ends this activity, returning to whatever started it.
     */
    public void backAction(View view) {
        finish();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity in the task come to the front and
     * clears the activities above it, including this one.
     */
    public void homeAction(View view) {
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
