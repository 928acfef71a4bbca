/*
 * Turns a list of BeneficialPicture entries into pager pages, one PhotoPageFragment per position
 * built from the picture at that index. The page count follows the list size.
 */
package de.velmefen.nuetzlinge.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.velmefen.nuetzlinge.objects.BeneficialPicture;
import de.velmefen.nuetzlinge.objects.PhotoPageFragment;

import java.util.ArrayList;

/**
 * FragmentPagerAdapter for the PhotoPager
 */
public class AdapterPhotoPager extends FragmentPagerAdapter {
    private ArrayList<BeneficialPicture> picturesList;

    public AdapterPhotoPager(FragmentManager fragmentManager, ArrayList<BeneficialPicture> picturesList) {
        super(fragmentManager);
        this.picturesList = picturesList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, and
        // each new page is built through the factory method.
        return PhotoPageFragment.newInstance(picturesList.get(position));
    }

    @Override
    public int getCount() {
        return picturesList.size();
    }

}
