package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (not served by a registry): a support-library
 * Fragment that asks nothing of its host activity.
 */
public class SupportFragment extends Fragment {
}
