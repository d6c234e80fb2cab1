/*
 * Control panel for beauty, face-shape and filter effects, with three horizontal lists and one
 * seek bar that all of them share. Tapping a list item makes it selectedItem. Moving the seek bar
 * turns progress 0–100 into a level from 0 to 1 on that item and passes it to the
 * OnFUControlListener, either as the filter level or through the viewId switch in applyEffect.
 * Levels are stored when a drag ends and on reset: filter level and filter position go through
 * SpUtils, beauty and face levels through BeautyLevels or under each item's prefKey. init() sends
 * every stored level to the controller, so setOnFUControlListener must be called before it.
 */
package com.yx.yxg.weight.beauty.my;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lody.virtual.client.core.VirtualCore;
import com.yx.yxg.R;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.weight.beauty.ConfirmDialog;
import com.yx.yxg.weight.beauty.dialog.BaseDialogFragment;
import com.yx.yxg.yea.YAApp;

import java.util.ArrayList;
import java.util.List;

import beauty.BeautyLevels;
import beauty.OnFUControlListener;

/**
 * Panel with three tabs sharing one seek bar: 0 beauty, 1 face, 2 filter. selectedItem always
 * points into the visible tab's list.
 */
public class MyBeautyView extends LinearLayout {

    /**
     * Progress is always the selected item's level times 100, and every change is written back
     * into selectedItem.
     */
    private SeekBar levelSeekBar;

    private ImageView compareButton;

    private TextView tabBeauty;

    private TextView tabFace;

    private TextView tabFilter;

    private LinearLayout resetLayout;

    private RecyclerView beautyRecycler;

    private RecyclerView faceRecycler;

    private RecyclerView filterRecycler;

    /**
     * The item the seek bar edits. initSelection first sets it in the constructor, and tab
     * switches and item taps replace it.
     */
    private BeautyEntity selectedItem;

    /**
     * Stays null until setOnFUControlListener is called. Every use checks for null, so changes
     * made before then only update the items and storage.
     */
    private OnFUControlListener controller;

    private int currentTab = 0;

    private ImageView resetIcon;

    private TextView resetLabel;

    /**
     * Each flag stays false until its tab is first shown. On that first visit the tab selects item
     * 0, or the stored position for filters, instead of asking the adapter for its selection.
     */
    private boolean beautyInitialized;
    private boolean faceInitialized;
    private boolean filterInitialized;

    public MyBeautyView(Context context) {
        super(context);
        // Order matters: initViews finds the views and builds the adapters, initSelection reads
        // the beauty adapter, and bindListeners attaches to the views found.
        initViews();
        initSelection();
        bindListeners();
    }

    public MyBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initSelection();
        bindListeners();
    }

    /**
     * The panel starts on the beauty tab with its first item. beautyInitialized is not set here.
     */
    private void initSelection() {
        tabBeauty.setSelected(true);
        levelSeekBar.setVisibility(View.VISIBLE);
        YaBeautyAdatper adapter = (YaBeautyAdatper) beautyRecycler.getAdapter();
        selectedItem = adapter.getItem(0);
        // Example: a level of 0.35 gives progress 35, and the int cast truncates, so 0.357 also
        // gives 35.
        levelSeekBar.setProgress((int) (selectedItem.level * 100));
    }

    private void bindListeners() {
        tabBeauty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBeautyTab();
            }
        });

        tabFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaceTab();
            }
        });

        tabFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterTab();
            }
        });

        levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 35 stores level 0.35. fromUser is not checked, so a
                // setProgress call that changes the value also re-sends the selected item's level.
                selectedItem.level = ((float) progress) / 100;
                if (currentTab == 2) {
                    if (controller != null) {
                        controller.setFilterLevel(selectedItem.level);
                    }
                } else {
                    applyEffect(selectedItem.viewId, selectedItem.level);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Levels are stored only when the drag ends, not at each step. A filter level goes
                // under "FilterLevel_" plus the item's tag. Beauty and face levels go to
                // BeautyLevels by viewId.
                if (currentTab == 2) {
                    SpUtils.put(YAApp.getInstance(), "XX_NODE", "FilterLevel_" + selectedItem.tag, selectedItem.level);
                } else {
                    BeautyLevels.setLevel(selectedItem.viewId, selectedItem.level);
                }
            }
        });

        // While pressed, the effect is switched off so the original image can be compared
        compareButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Without a controller the touch is not consumed and the alpha is left unchanged.
                if (null == controller) {
                    return false;
                }
                int action = motionEvent.getAction();
                // UP or CANCEL ends the press and switches the effect back on.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    view.setAlpha(0.7f);
                    controller.setEffectEnabled(false);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.setAlpha(1f);
                    controller.setEffectEnabled(true);
                }
                // Returning true consumes the gesture, so the later MOVE, UP and CANCEL events
                // also reach this listener.
                return true;
            }
        });

        resetLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset only happens when the user confirms. Cancel does nothing.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "", true, new BaseDialogFragment.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        // On the filter tab, reset drops the filter: it stores position -1, hides
                        // the seek bar and sends "origin". The other two tabs restore default
                        // levels instead.
                        if (currentTab == 2) {
                            SpUtils.put(YAApp.getInstance(), "XX_NODE", "mFilterPositionSelect", -1);
                            levelSeekBar.setVisibility(View.GONE);
                            if (controller != null) {
                                controller.setFilterName("origin");
                            }
                            // Clears the check mark on the current filter and redraws the list.
                            if (selectedItem != null) {
                                selectedItem.checked = false;
                                filterRecycler.getAdapter().notifyDataSetChanged();
                            }
                        } else if (currentTab == 1) {
                            resetFaceLevels();
                        } else if (currentTab == 0) {
                            resetBeautyLevels();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Sets every beauty item back to its defaultLevel and stores that level under the item's
     * prefKey. The controller only hears about the selected item, through the seek bar listener,
     * when its progress actually moves.
     */
    private void resetBeautyLevels() {
        YaBeautyAdatper adapter = (YaBeautyAdatper) beautyRecycler.getAdapter();
        List<BeautyEntity> items = adapter.getItems();
        for (BeautyEntity item : items) {
            item.level = item.defaultLevel;
            SpUtils.put(YAApp.getInstance(), "XX_NODE", item.prefKey, item.defaultLevel);
        }
        // Reset only runs this on tab 0, so selectedItem belongs to this list and the bar shows
        // its new default.
        levelSeekBar.setProgress((int) (selectedItem.level * 100));
    }

    /**
     * Does the same as resetBeautyLevels, but for the face list on tab 1.
     */
    private void resetFaceLevels() {
        YaBeautyAdatper adapter = (YaBeautyAdatper) faceRecycler.getAdapter();
        List<BeautyEntity> items = adapter.getItems();
        for (BeautyEntity item : items) {
            item.level = item.defaultLevel;
            SpUtils.put(YAApp.getInstance(), "XX_NODE", item.prefKey, item.defaultLevel);
        }
        levelSeekBar.setProgress((int) (selectedItem.level * 100));
    }

    private void showFilterTab() {
        currentTab = 2;
        tabBeauty.setSelected(false);
        tabFace.setSelected(false);
        tabFilter.setSelected(true);
        filterRecycler.setVisibility(View.VISIBLE);
        beautyRecycler.setVisibility(View.GONE);
        faceRecycler.setVisibility(View.GONE);
        // On the filter tab the reset control gets its own icon and label, because reset there
        // removes the filter instead of restoring levels.
        resetIcon.setImageResource(R.drawable.fy);
        resetLabel.setText("原图");
        // Saved filter state is applied only on the first visit; later visits point the seek bar at
        // the live selection, as the other tabs do.
        if (!filterInitialized) {
            // -1 means no filter has been stored.
            int savedPosition = SpUtils.get(YAApp.getInstance(), "XX_NODE", "mFilterPositionSelect", -1);
            if (savedPosition == -1) {
                levelSeekBar.setVisibility(View.GONE);
                if (controller != null) {
                    controller.setFilterName("origin");
                }
            } else {
                YaBeautyAdatper adapter = (YaBeautyAdatper) filterRecycler.getAdapter();
                // Example: stored position 3 selects the fourth filter, which loadFilterItems has
                // already marked as checked.
                selectedItem = adapter.getItem(savedPosition);
                levelSeekBar.setProgress((int) (selectedItem.level * 100));
                if (controller != null) {
                    controller.setFilterName(selectedItem.name);
                }
            }
            filterInitialized = true;
        } else {
            YaBeautyAdatper adapter = (YaBeautyAdatper) filterRecycler.getAdapter();
            // The adapter holds -1 when no filter was stored at start and none has been tapped
            // since, so the seek bar stays hidden.
            if (adapter.getSelectedPosition() == -1) {
                levelSeekBar.setVisibility(View.GONE);
            } else {
                selectedItem = adapter.getItem(adapter.getSelectedPosition());
                levelSeekBar.setProgress((int) (selectedItem.level * 100));
            }
        }
    }

    /**
     * Switches to the face list. The first visit edits item 0, and later visits edit the adapter's
     * selected position, which starts at 0.
     */
    private void showFaceTab() {
        currentTab = 1;
        tabBeauty.setSelected(false);
        tabFace.setSelected(true);
        tabFilter.setSelected(false);
        faceRecycler.setVisibility(View.VISIBLE);
        beautyRecycler.setVisibility(View.GONE);
        filterRecycler.setVisibility(View.GONE);
        resetIcon.setImageResource(R.drawable.i2);
        resetLabel.setText("恢复");
        YaBeautyAdatper adapter = (YaBeautyAdatper) faceRecycler.getAdapter();
        if (!faceInitialized) {
            selectedItem = adapter.getItem(0);
        } else {
            selectedItem = adapter.getItem(adapter.getSelectedPosition());
        }
        // When the progress value changes, the seek bar listener also sends this item's level to
        // the controller.
        levelSeekBar.setProgress((int) (selectedItem.level * 100));
        faceInitialized = true;
    }

    /**
     * Works like showFaceTab, but for the beauty list on tab 0.
     */
    private void showBeautyTab() {
        currentTab = 0;
        tabBeauty.setSelected(true);
        tabFace.setSelected(false);
        tabFilter.setSelected(false);
        beautyRecycler.setVisibility(View.VISIBLE);
        filterRecycler.setVisibility(View.GONE);
        faceRecycler.setVisibility(View.GONE);
        resetIcon.setImageResource(R.drawable.i2);
        resetLabel.setText("恢复");
        YaBeautyAdatper adapter = (YaBeautyAdatper) beautyRecycler.getAdapter();
        if (!beautyInitialized) {
            selectedItem = adapter.getItem(0);
        } else {
            selectedItem = adapter.getItem(adapter.getSelectedPosition());
        }
        levelSeekBar.setProgress((int) (selectedItem.level * 100));
        beautyInitialized = true;
    }

    private void releaseResources() {
    }

    private void initViews() {
        // Inflates with the context from VirtualCore.get().getContext() rather than this view's context.
        LayoutInflater.from(VirtualCore.get().getContext()).inflate(R.layout.cc, this, true);
        levelSeekBar = findViewById(R.id.jy);
        compareButton = findViewById(R.id.jm);
        tabBeauty = findViewById(R.id.jz);
        tabFace = findViewById(R.id.k0);
        tabFilter = findViewById(R.id.k1);
        resetLayout = findViewById(R.id.jp);
        resetIcon = findViewById(R.id.jn);
        resetLabel = findViewById(R.id.k2);
        resetLayout.setSelected(true);
        // All three lists are built here, so initSelection can read the beauty adapter straight
        // afterwards.
        initBeautyRecycler();
        initFaceRecycler();
        initFilterRecycler();
    }

    private void initBeautyRecycler() {
        beautyRecycler = findViewById(R.id.jt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Each list is a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        beautyRecycler.setLayoutManager(layoutManager);
        loadBeautyItems();
    }

    private void initFaceRecycler() {
        faceRecycler = findViewById(R.id.ju);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        faceRecycler.setLayoutManager(layoutManager);
        loadFaceItems();
    }

    private void initFilterRecycler() {
        filterRecycler = findViewById(R.id.jv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecycler.setLayoutManager(layoutManager);
        loadFilterItems();
    }

    private void loadBeautyItems() {
        List<BeautyEntity> items = new ArrayList<>();
        items.addAll(BeautyEntity.getSkinItems());
        YaBeautyAdatper adapter = new YaBeautyAdatper();
        adapter.setItems(items);
        beautyRecycler.setAdapter(adapter);
        // All three adapters share itemSelectListener, which tells the tabs apart by currentTab
        // and not by which adapter called.
        adapter.setOnItemClickListener(itemSelectListener);
    }

    /**
     * The adapter calls this before it moves its check mark, and never when the already selected
     * position is tapped again.
     */
    private YaBeautyAdatper.BeautySelectListener itemSelectListener = new YaBeautyAdatper.BeautySelectListener() {
        @Override
        public void onItemSelected(BeautyEntity item, int position) {
            // Shows the seek bar, which the filter tab hides while no filter is set.
            levelSeekBar.setVisibility(View.VISIBLE);
            selectedItem = item;
            if (currentTab == 2) {
                // Stores the tapped filter position so that loadFilterItems, showFilterTab and
                // init can restore it.
                SpUtils.put(YAApp.getInstance(), "XX_NODE", "mFilterPositionSelect", position);
                if (null != controller) {
                    controller.setFilterName(selectedItem.name);
                }
                levelSeekBar.setProgress((int) (selectedItem.level * 100));
                return;
            }
            // For beauty and face items only the seek bar moves. Its listener passes the level on
            // through applyEffect when the progress changes.
            levelSeekBar.setProgress((int) (selectedItem.level * 100));
        }
    };

    private void loadFaceItems() {
        List<BeautyEntity> items = new ArrayList<>();
        items.addAll(BeautyEntity.getFaceItems());
        YaBeautyAdatper adapter = new YaBeautyAdatper();
        adapter.setItems(items);
        faceRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(itemSelectListener);
    }

    private void loadFilterItems() {
        List<BeautyEntity> items = new ArrayList<>();
        items.addAll(BeautyEntity.getFilterItems());
        // Restores the stored filter: that item starts checked and the adapter starts at that
        // position, or at -1 for none.
        int selectedIndex = SpUtils.get(YAApp.getInstance(), "XX_NODE", "mFilterPositionSelect", -1);
        if (selectedIndex != -1) {
            // The stored index must lie within the filter list.
            items.get(selectedIndex).checked = true;
        }
        YaBeautyAdatper adapter = new YaBeautyAdatper(selectedIndex);
        adapter.setItems(items);
        filterRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(itemSelectListener);
    }

    public void setOnFUControlListener(OnFUControlListener controller) {
        this.controller = controller;
    }

    /**
     * Hands the controller the current level of every beauty and face item, then the saved
     * filter ("origin" when none is chosen) with its level.
     */
    public void init() {
        // Without a controller nothing is sent.
        if (controller == null) {
            return;
        }
        // Beauty and face items are joined into one new list so that a single loop applies both.
        List<BeautyEntity> items = new ArrayList<>(((YaBeautyAdatper) beautyRecycler.getAdapter()).getItems());
        items.addAll(((YaBeautyAdatper) faceRecycler.getAdapter()).getItems());
        for (BeautyEntity item : items) {
            applyEffect(item.viewId, item.level);
        }
        int savedPosition = SpUtils.get(YAApp.getInstance(), "XX_NODE", "mFilterPositionSelect", -1);
        if (savedPosition == -1) {
            controller.setFilterName("origin");
        } else {
            // Example: stored position 2 sends the third filter's name and then its level.
            BeautyEntity filter = ((YaBeautyAdatper) filterRecycler.getAdapter()).getItem(savedPosition);
            controller.setFilterName(filter.name);
            controller.setFilterLevel(filter.level);
        }
    }

    /**
     * Maps an item's viewId to exactly one controller setter. A viewId of -1, and any id not
     * listed, sends nothing.
     */
    private void applyEffect(int viewId, float value) {
        if (viewId == -1) {
            return;
        }
        OnFUControlListener listener = controller;
        if (listener == null) {
            return;
        }
        switch (viewId) {
            case R.id.as:
                listener.setBlurLevel(value);
                break;
            case R.id.at:
                listener.setMicroCanthusLevel(value);
                break;
            case R.id.au:
                listener.setCheekNarrowLevel(value);
                break;
            case R.id.av:
                listener.setCheekSmallLevel(value);
                break;
            case R.id.aw:
                listener.setCheekThinningLevel(value);
                break;
            case R.id.ax:
                listener.setCheekVLevel(value);
                break;
            case R.id.ay:
                listener.setColorLevel(value);
                break;
            case R.id.az:
                listener.setEyeBrightLevel(value);
                break;
            case R.id.b0:
                listener.setEyeEnlargingLevel(value);
                break;
            case R.id.b1:
                listener.setMicroEyeRotateLevel(value);
                break;
            case R.id.b2:
                listener.setMicroEyeSpaceLevel(value);
                break;
            case R.id.b4:
                listener.setIntensityChinLevel(value);
                break;
            case R.id.b5:
                listener.setIntensityForeheadLevel(value);
                break;
            case R.id.b6:
                listener.setIntensityMouthLevel(value);
                break;
            case R.id.b7:
                listener.setIntensityNoseLevel(value);
                break;
            case R.id.b8:
                listener.setMicroLongNoseLevel(value);
                break;
            case R.id.b9:
                listener.setMicroNasolabialFoldsLevel(value);
                break;
            case R.id.b_:
                listener.setMicroPhiltrumLevel(value);
                break;
            case R.id.ba:
                listener.setMicroPouchLevel(value);
                break;
            case R.id.bb:
                listener.setRedLevel(value);
                break;
            case R.id.bc:
                listener.setSharpenLevel(value);
                break;
            case R.id.bd:
                listener.setMicroSmileLevel(value);
                break;
            case R.id.bf:
                listener.setToothWhitenLevel(value);
                break;
            default:
                break;
        }
    }
}
