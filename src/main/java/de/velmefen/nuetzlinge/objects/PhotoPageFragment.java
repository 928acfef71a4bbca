/*
 * Shows one BeneficialPicture as a page of the photo pager. newInstance copies the picture's name
 * and caption into the fragment arguments, so the page can be rebuilt from them when the system
 * recreates the fragment. onCreateView reads them back, loads the image through BitmapHelper and
 * sets the caption.
 */
package de.velmefen.nuetzlinge.objects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.velmefen.nuetzlinge.R;

/**
 * One page of the detail screen's photo pager: the picture and its caption. A tap on the picture
 * opens the big photo (showPhotoAction of the activity, set in the layout).
 */
public class PhotoPageFragment extends Fragment {

    private static final String IMAGE_NAME = "imageName";
    private static final String IMAGE_TEXT = "imageText";

    /**
     * Must be used instead of the bare constructor, since onCreateView reads getArguments and
     * expects both keys.
     */
    public static PhotoPageFragment newInstance(BeneficialPicture picture) {
        Bundle arguments = new Bundle();
        arguments.putString(IMAGE_NAME, picture.getImageName());
        arguments.putString(IMAGE_TEXT, picture.getImageText());
        PhotoPageFragment fragment = new PhotoPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_page, container, false);
        ImageView image = view.findViewById(R.id.photoPageImage);
        // An image name without an asset gives a null bitmap and an empty ImageView, not an error.
        image.setImageBitmap(BitmapHelper.getBitmapFromAsset(getContext(), getArguments().getString(IMAGE_NAME)));
        TextView text = view.findViewById(R.id.photoPageText);
        text.setText(getArguments().getString(IMAGE_TEXT));
        return view;
    }
}
