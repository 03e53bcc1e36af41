/*
 * Maps Android layout resources to the binding classes that wrap their inflated views. A static
 * table turns each resource layout id into a local index from 1 to 25. getDataBinder switches on
 * that index, then on the root view's tag string, which names the folder variant ("layout/" for
 * portrait, "layout-land/" for landscape), to choose which binding class to construct. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString turns a bindable
 * variable index into its name. collectDependencies supplies two further mappers alongside this
 * one.
 */
package dev.renlalin.wearliveboxremote;

import app.databinding.ButtonBarLottieBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.ButtonsFragmentBinding;
import app.databinding.ButtonsFragmentBindingCopy;
import app.databinding.AnimatedPanelAltBindingImpl;
import app.databinding.AnimatedPanelBindingImpl;
import app.databinding.CardInfoBinding;
import app.databinding.ControlPanelBinding;
import app.databinding.ControlPanelBindingImpl;
import app.databinding.ControlPanelBindingImpl2;
import app.databinding.DeviceDetailBindingImpl;
import app.databinding.DeviceItemViewBinding;
import app.databinding.DeviceListBindingImpl;
import app.databinding.DeviceListSwappedBinding;
import app.databinding.DeviceListWithTitleBinding;
import app.databinding.DialogInputViewBinding;
import app.databinding.FragmentOnboardingRebootDecoderBinding;
import app.databinding.FragmentWidgetsBinding;
import app.databinding.IconFooterBindingImpl;
import app.databinding.IconHeaderBindingImpl;
import app.databinding.IconLayoutBindingImpl;
import app.databinding.PadControlBindingImpl;
import app.databinding.PadViewBinding;
import app.databinding.PagerIndicatorBindingImpl;
import app.databinding.VoiceRecoAltBindingImpl;
import app.databinding.VoiceRecoBindingImpl;

import dev.renlalin.wearliveboxremote.binding.ActivityMainBindingImpl;
import dev.renlalin.wearliveboxremote.binding.ChannelItemBindingImpl;
import dev.renlalin.wearliveboxremote.binding.CommandPadBinding;
import dev.renlalin.wearliveboxremote.binding.CompactCarouselFragmentBindingImpl;
import dev.renlalin.wearliveboxremote.binding.FunctionsFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once, by a static initializer, when
 * its class is first loaded. Any instance can therefore call these methods in any order, and each
 * call reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 25 with no gaps, and 0 is left unused. SparseIntArray.get returns
   * 0 for a missing key, so getDataBinder reads 0 as a layout this mapper does not handle. Adding
   * a layout takes four matching edits: a new constant, an entry in the table below, a case in
   * getDataBinder, and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGFRAGMENTCLOUDMESSAGING = 2;

  private static final int LAYOUT_DIALOGFRAGMENTEDITIPADDRESS = 3;

  private static final int LAYOUT_FRAGMENTARROWS = 4;

  private static final int LAYOUT_FRAGMENTCAROUSEL = 5;

  private static final int LAYOUT_FRAGMENTFUNCTIONS = 6;

  private static final int LAYOUT_FRAGMENTMIGRATION = 7;

  private static final int LAYOUT_FRAGMENTNUMPAD = 8;

  private static final int LAYOUT_FRAGMENTONBOARDING = 9;

  private static final int LAYOUT_FRAGMENTONBOARDINGCOMPLETE = 10;

  private static final int LAYOUT_FRAGMENTONBOARDINGMUTEBUTTON = 11;

  private static final int LAYOUT_FRAGMENTONBOARDINGREBOOTDECODER = 12;

  private static final int LAYOUT_FRAGMENTONBOARDINGSCAN = 13;

  private static final int LAYOUT_FRAGMENTONBOARDINGWELCOME = 14;

  private static final int LAYOUT_FRAGMENTONBOARDINGWIFICONNECTION = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTSPLASH = 17;

  private static final int LAYOUT_FRAGMENTSTACKED = 18;

  private static final int LAYOUT_FRAGMENTUPNPSCAN = 19;

  private static final int LAYOUT_FRAGMENTVOICERECO = 20;

  private static final int LAYOUT_FRAGMENTWIDGETS = 21;

  private static final int LAYOUT_ITEMCHANNEL = 22;

  private static final int LAYOUT_ITEMPRODUCTDETAILS = 23;

  private static final int LAYOUT_ITEMUPNPDEVICE = 24;

  private static final int LAYOUT_NAVIGATIONHEADER = 25;

  // Maps resource layout ids to the local indices used in getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each of the 25 resource ids is stored once, however many folder variants it has. The variant
    // is told apart later by the view tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_cloud_messaging, LAYOUT_DIALOGFRAGMENTCLOUDMESSAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edit_ip_address, LAYOUT_DIALOGFRAGMENTEDITIPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_arrows, LAYOUT_FRAGMENTARROWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel, LAYOUT_FRAGMENTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_functions, LAYOUT_FRAGMENTFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_migration, LAYOUT_FRAGMENTMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_numpad, LAYOUT_FRAGMENTNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_complete, LAYOUT_FRAGMENTONBOARDINGCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_mute_button, LAYOUT_FRAGMENTONBOARDINGMUTEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_reboot_decoder, LAYOUT_FRAGMENTONBOARDINGREBOOTDECODER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_scan, LAYOUT_FRAGMENTONBOARDINGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_welcome, LAYOUT_FRAGMENTONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_wifi_connection, LAYOUT_FRAGMENTONBOARDINGWIFICONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stacked, LAYOUT_FRAGMENTSTACKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upnp_scan, LAYOUT_FRAGMENTUPNPSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voicereco, LAYOUT_FRAGMENTVOICERECO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widgets, LAYOUT_FRAGMENTWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_details, LAYOUT_ITEMPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upnp_device, LAYOUT_ITEMUPNPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_header, LAYOUT_NAVIGATIONHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two fresh mapper instances are built on each call: the base adapters mapper and the mapper
    // from the dev.renlalin.boxremote package. The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.renlalin.boxremote.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id missing from the table yields 0, so the check below fails and the
    // method returns null without reading the view. R.layout.fragment_carousel yields 5, and
    // R.layout.navigation_header yields 25.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry its tag before this call, because the tag is the only way to pick
      // a variant. A null tag throws rather than returning null, so a known layout with a missing
      // tag never silently gets no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The view tag selects the binding for the matching layout variant
      switch(localizedLayoutId) {
        // Layouts with one variant accept exactly one tag. Any other tag throws
        // IllegalArgumentException naming the layout and the tag received, including the landscape
        // tag of a layout that has only a portrait entry.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCLOUDMESSAGING: {
          if ("layout/dialog_fragment_cloud_messaging_0".equals(tag)) {
            return new ControlPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_cloud_messaging is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTEDITIPADDRESS: {
          if ("layout/dialog_fragment_edit_ip_address_0".equals(tag)) {
            return new DialogInputViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_edit_ip_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARROWS: {
          if ("layout/fragment_arrows_0".equals(tag)) {
            // The class depends on the case, not on a name pattern. fragment_arrows builds
            // ControlPanelBindingImpl, fragment_settings builds ControlPanelBindingImpl2, and
            // dialog_fragment_cloud_messaging builds ControlPanelBinding.
            return new ControlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arrows is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAROUSEL: {
          // Layouts with two variants test both tags. The two checks can come in either order
          // because the strings are distinct. Here "layout-land/fragment_carousel_0" gives
          // CompactCarouselFragmentBindingImpl and the portrait tag gives
          // PagerIndicatorBindingImpl, so code holding the result must not assume one class per
          // layout.
          if ("layout-land/fragment_carousel_0".equals(tag)) {
            return new CompactCarouselFragmentBindingImpl(component, view);
          }
          if ("layout/fragment_carousel_0".equals(tag)) {
            return new PagerIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTIONS: {
          if ("layout/fragment_functions_0".equals(tag)) {
            return new FunctionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_functions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIGRATION: {
          if ("layout/fragment_migration_0".equals(tag)) {
            return new ButtonTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMPAD: {
          if ("layout/fragment_numpad_0".equals(tag)) {
            return new CommandPadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_numpad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          // The portrait tag gives ButtonsFragmentBinding and the landscape tag gives
          // ButtonsFragmentBindingCopy, so a cast to either class fits only one orientation.
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new ButtonsFragmentBinding(component, view);
          }
          if ("layout-land/fragment_onboarding_0".equals(tag)) {
            return new ButtonsFragmentBindingCopy(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGCOMPLETE: {
          // In landscape this layout binds through AnimatedPanelAltBindingImpl and in portrait
          // through AnimatedPanelBindingImpl.
          if ("layout-land/fragment_onboarding_complete_0".equals(tag)) {
            return new AnimatedPanelAltBindingImpl(component, view);
          }
          if ("layout/fragment_onboarding_complete_0".equals(tag)) {
            return new AnimatedPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGMUTEBUTTON: {
          // Both tags build the same ButtonPanelBindingImpl class, so callers get one type in
          // either orientation. Both checks are still needed: without the second, a valid portrait
          // tag would fall through to the throw.
          if ("layout-land/fragment_onboarding_mute_button_0".equals(tag)) {
            return new ButtonPanelBindingImpl(component, view);
          }
          if ("layout/fragment_onboarding_mute_button_0".equals(tag)) {
            return new ButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_mute_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGREBOOTDECODER: {
          // As with the mute button case, both orientations share
          // FragmentOnboardingRebootDecoderBinding. Only the order of the tag checks differs, and
          // that order does not change the result.
          if ("layout/fragment_onboarding_reboot_decoder_0".equals(tag)) {
            return new FragmentOnboardingRebootDecoderBinding(component, view);
          }
          if ("layout-land/fragment_onboarding_reboot_decoder_0".equals(tag)) {
            return new FragmentOnboardingRebootDecoderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_reboot_decoder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSCAN: {
          // Landscape builds DeviceListSwappedBinding and portrait builds
          // DeviceListWithTitleBinding, which are two unrelated class names for the same layout
          // id.
          if ("layout-land/fragment_onboarding_scan_0".equals(tag)) {
            return new DeviceListSwappedBinding(component, view);
          }
          if ("layout/fragment_onboarding_scan_0".equals(tag)) {
            return new DeviceListWithTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWELCOME: {
          // Landscape gives IconFooterBindingImpl and portrait gives IconHeaderBindingImpl.
          if ("layout-land/fragment_onboarding_welcome_0".equals(tag)) {
            return new IconFooterBindingImpl(component, view);
          }
          if ("layout/fragment_onboarding_welcome_0".equals(tag)) {
            return new IconHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWIFICONNECTION: {
          // Both orientations return ButtonBarLottieBinding, so the outcome matches the mute
          // button and reboot decoder cases.
          if ("layout-land/fragment_onboarding_wifi_connection_0".equals(tag)) {
            return new ButtonBarLottieBinding(component, view);
          }
          if ("layout/fragment_onboarding_wifi_connection_0".equals(tag)) {
            return new ButtonBarLottieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_wifi_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new ControlPanelBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new IconLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTACKED: {
          // Portrait, checked first, gives PadControlBindingImpl, and landscape gives
          // PadViewBinding.
          if ("layout/fragment_stacked_0".equals(tag)) {
            return new PadControlBindingImpl(component, view);
          }
          if ("layout-land/fragment_stacked_0".equals(tag)) {
            return new PadViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stacked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPNPSCAN: {
          if ("layout/fragment_upnp_scan_0".equals(tag)) {
            return new DeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upnp_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICERECO: {
          // Landscape gives VoiceRecoAltBindingImpl and portrait gives VoiceRecoBindingImpl.
          if ("layout-land/fragment_voicereco_0".equals(tag)) {
            return new VoiceRecoAltBindingImpl(component, view);
          }
          if ("layout/fragment_voicereco_0".equals(tag)) {
            return new VoiceRecoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voicereco is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETS: {
          if ("layout/fragment_widgets_0".equals(tag)) {
            return new FragmentWidgetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widgets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            // This and the next two cases cover item layouts. Each has only a portrait tag, so a
            // landscape-tagged item view throws.
            return new ChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTDETAILS: {
          if ("layout/item_product_details_0".equals(tag)) {
            return new CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPNPDEVICE: {
          if ("layout/item_upnp_device_0".equals(tag)) {
            return new DeviceItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upnp_device is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONHEADER: {
          if ("layout/navigation_header_0".equals(tag)) {
            // The navigation header layout binds through DeviceDetailBindingImpl, the last of the
            // 25 cases.
            return new DeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from the table. Each of the 25 known indices
    // matches a case that either returns or throws, so a matched layout never falls through to
    // here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before any map lookup is made. An unknown tag also yields 0, so a
    // caller cannot tell the two apart from the result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_voicereco_0" and "layout-land/fragment_voicereco_0" both return
    // R.layout.fragment_voicereco. The orientation is lost here, so getDataBinder still needs the
    // original tag on the view to pick the class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule applies as in the single-view method: an unknown id skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout an untagged first view throws, while
      // a tagged one still reaches the final return null, because this method builds no binding
      // for any layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any index outside 0 to 3. Example: 1 gives "channel", 3
    // gives "viewmodel", and 4 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * This class is loaded on the first convertBrIdToString call, so its table is filled before the
   * first read. Index 0 holds "_all", and indices 1 to 3 hold the variable names in alphabetical
   * order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "channel");
      sKeys.put(2, "upnpdevice");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Holds 35 tag strings, one per folder variant: 25 layouts, 10 of which also have a landscape
   * variant. Each tag must equal the string tested in getDataBinder exactly, because both sides
   * compare whole strings with equals.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 35 equals the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Every tag ends in "_0" and carries its folder prefix. Two tags for the same layout map to
      // the same resource id, which is how the landscape and portrait variants share one layout
      // id.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_fragment_cloud_messaging_0", R.layout.dialog_fragment_cloud_messaging);
      sKeys.put("layout/dialog_fragment_edit_ip_address_0", R.layout.dialog_fragment_edit_ip_address);
      sKeys.put("layout/fragment_arrows_0", R.layout.fragment_arrows);
      sKeys.put("layout-land/fragment_carousel_0", R.layout.fragment_carousel);
      sKeys.put("layout/fragment_carousel_0", R.layout.fragment_carousel);
      sKeys.put("layout/fragment_functions_0", R.layout.fragment_functions);
      sKeys.put("layout/fragment_migration_0", R.layout.fragment_migration);
      sKeys.put("layout/fragment_numpad_0", R.layout.fragment_numpad);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout-land/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout-land/fragment_onboarding_complete_0", R.layout.fragment_onboarding_complete);
      sKeys.put("layout/fragment_onboarding_complete_0", R.layout.fragment_onboarding_complete);
      sKeys.put("layout-land/fragment_onboarding_mute_button_0", R.layout.fragment_onboarding_mute_button);
      sKeys.put("layout/fragment_onboarding_mute_button_0", R.layout.fragment_onboarding_mute_button);
      sKeys.put("layout/fragment_onboarding_reboot_decoder_0", R.layout.fragment_onboarding_reboot_decoder);
      sKeys.put("layout-land/fragment_onboarding_reboot_decoder_0", R.layout.fragment_onboarding_reboot_decoder);
      sKeys.put("layout-land/fragment_onboarding_scan_0", R.layout.fragment_onboarding_scan);
      sKeys.put("layout/fragment_onboarding_scan_0", R.layout.fragment_onboarding_scan);
      sKeys.put("layout-land/fragment_onboarding_welcome_0", R.layout.fragment_onboarding_welcome);
      sKeys.put("layout/fragment_onboarding_welcome_0", R.layout.fragment_onboarding_welcome);
      sKeys.put("layout-land/fragment_onboarding_wifi_connection_0", R.layout.fragment_onboarding_wifi_connection);
      sKeys.put("layout/fragment_onboarding_wifi_connection_0", R.layout.fragment_onboarding_wifi_connection);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_stacked_0", R.layout.fragment_stacked);
      sKeys.put("layout-land/fragment_stacked_0", R.layout.fragment_stacked);
      sKeys.put("layout/fragment_upnp_scan_0", R.layout.fragment_upnp_scan);
      sKeys.put("layout-land/fragment_voicereco_0", R.layout.fragment_voicereco);
      sKeys.put("layout/fragment_voicereco_0", R.layout.fragment_voicereco);
      sKeys.put("layout/fragment_widgets_0", R.layout.fragment_widgets);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_product_details_0", R.layout.item_product_details);
      sKeys.put("layout/item_upnp_device_0", R.layout.item_upnp_device);
      sKeys.put("layout/navigation_header_0", R.layout.navigation_header);
    }
  }
}
