/*
 * Shows the purchasable products from the shared view model in a list and starts a purchase when
 * one is tapped. onCreateView inflates the view through data binding. onViewCreated then builds
 * the adapter, sends it every update of the product LiveData and attaches it to the recycler view.
 */
package dev.renlalin.wearliveboxremote.ui.billing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dev.renlalin.boxremote.billing.AugmentedSkuDetails as ProductDetails
import dev.renlalin.wearliveboxremote.ui.base.BaseFragment
import dev.renlalin.wearliveboxremote.ui.billing.SkuAdapter as PurchaseAdapter
import dev.renlalin.boxremote.databinding.PurchaseFragmentBinding as FragmentPurchaseBinding

class PurchaseFragment : BaseFragment() {
    val views = mutableMapOf<Int, View>()

    private lateinit var binding: FragmentPurchaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPurchaseBinding.inflate(inflater)
        // Define the lifecycle scope of the Binding with the lifecycle scope of the fragment.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the adapter
        val adapter = PurchaseAdapter(PurchaseAdapter.SkuClickListener { productDetails -> sharedViewModel.launchPurchase(activity as Activity, productDetails!!) })
        sharedViewModel.getAugmentedSkuLiveData().observe(viewLifecycleOwner) { productDetailList ->
            submitPurchaseList(adapter, productDetailList)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun submitPurchaseList(adapter: PurchaseAdapter, list: List<ProductDetails>) {
            adapter.submitSkus(list)

    }

    override fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
