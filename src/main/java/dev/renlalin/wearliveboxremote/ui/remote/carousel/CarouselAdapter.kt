/*
 * Supplies the two pages of a ViewPager2: position 0 builds a NumpadFragment and position 1 a
 * FunctionsFragment, while FragmentStateAdapter keeps their lifecycle and saved state.
 */
package dev.renlalin.wearliveboxremote.ui.remote.carousel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dev.renlalin.wearliveboxremote.ui.remote.functions.FunctionsFragment
import dev.renlalin.wearliveboxremote.ui.remote.numpad.NumpadFragment

class CarouselAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This count must match the branches in createFragment, since any higher position throws
     * IllegalStateException.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NumpadFragment()
            1 -> FunctionsFragment()
            else -> throw IllegalStateException("Invalid adapter position")
        }
    }

}
