/*
 * Builds a tab pager over a list of Element objects, one DesignPageFragment per Element, with the
 * Element's title as the tab title. Each page gets its Element as the serialized "ELEMENT"
 * argument and reads it back in onCreateView. The raw id "DESIGNERS" puts the page in designer
 * mode; any other id puts it in trend-year mode. The page's button then calls
 * CategoryAdapter2.openFilterForm with the ids that mode needs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.Element;

import java.util.ArrayList;

/**
 * The designer or trend-year tabs of a design section: one page per Element, titled by it.
 */
public class DesignPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read directly on every getCount, getItem and getPageTitle call, so its size is the page
     * count and a position indexes straight into it.
     */
    public ArrayList<Element> tabs;

    public DesignPagerAdapter(FragmentManager fm, ArrayList<Element> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        DesignPageFragment fragment = new DesignPageFragment();
        Bundle args = new Bundle();
        // Passing the Element through the arguments Bundle, not a constructor, means a page the
        // framework recreates still finds its data; the key must match the one read in
        // onCreateView.
        args.putSerializable("ELEMENT", tabs.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * One designer or year: the section's text and a button that opens the filter form with it.
     */
    public static class DesignPageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_category, container, false);
            final Element element = (Element) getArguments().getSerializable("ELEMENT");
            // The literal is compared first, so a null raw id gives year mode instead of throwing;
            // only an exact "DESIGNERS" gives designer mode.
            final boolean designer = "DESIGNERS".equals(element.getRawId());
            ((TextView) view.findViewById(R.id.txtTitle)).setText(designer ? element.getStrMainTitle() : element.getTitle());
            ((TextView) view.findViewById(R.id.txtSubTitle)).setText(designer ? element.getStrMainDescription() : "");
            Button viewButton = view.findViewById(R.id.btnView);
            viewButton.setVisibility(View.VISIBLE);
            // The label comes from a string resource that takes the element's title as its format
            // argument.
            viewButton.setText(getString(R.string.view_jewellery_of, element.getTitle()));
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Designer pages pass design id, collection id and designer name; year pages
                    // pass the design id and the title in the fourth slot, with null in every
                    // other slot.
                    if (designer) {
                        CategoryAdapter2.openFilterForm(getActivity(), element.getDesignID(), element.getCollectionID(), element.getStrDesignerName(), null, null);
                    } else {
                        CategoryAdapter2.openFilterForm(getActivity(), element.getDesignID(), null, null, element.getTitle(), null);
                    }
                }
            });
            return view;
        }
    }
}
