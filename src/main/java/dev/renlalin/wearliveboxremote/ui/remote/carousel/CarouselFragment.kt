/*
 * Hosts a pager with a page indicator, and the pager has an adapter only while the fragment is
 * started. onStart attaches the adapter and links the indicator to the pager, and onStop clears
 * the pager's adapter.
 */
package dev.renlalin.wearliveboxremote.ui.remote.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dev.renlalin.wearliveboxremote.ui.remote.carousel.CarouselAdapter as CarouselPagerAdapter
import app.databinding.PagerIndicatorBinding

class CarouselFragment : Fragment() {

    private lateinit var binding: PagerIndicatorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PagerIndicatorBinding.inflate(inflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.pager.adapter = carouselAdapter
        binding.indicator.setViewPager(binding.pager)
    }

    override fun onStop() {
        super.onStop()
        binding.pager.adapter = null
    }

    /**
     * Created on first use in onStart and then kept for the fragment's life, so each restart
     * attaches the same adapter instance.
     */
    private val carouselAdapter: CarouselPagerAdapter by lazy {
        CarouselPagerAdapter(this@CarouselFragment)
    }
}
