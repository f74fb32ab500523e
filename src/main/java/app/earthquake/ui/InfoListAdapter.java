/*
 * RecyclerView adapter with two modes fixed by viewType. Mode 0 shows threshold radio rows, and
 * the row whose value equals state is checked. Any other mode shows earthquake history rows built
 * from EQInfo items. host and state change meaning with the mode. In mode 0 host is the
 * ThresholdSaver that row clicks call, and state is the selected value. Otherwise host is the
 * Context used for inflating and for strings, and state is an EqInfoFormatter shared by every row.
 */
package app.earthquake.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.earthquakewarning.data.EQInfo;

import java.util.ArrayList;
import java.util.List;

import app.history.HistoryClickListener;
import app.history.HistoryViewHolder;
import app.quake.core.EqInfoFormatter;
import app.threshold.ThresholdItem;

public final class InfoListAdapter extends RecyclerView.Adapter {
    public final int viewType;

    // Type 0 lists thresholds, any other type lists earthquake history.
    public InfoListAdapter(int viewType) {
        super();
        this.viewType = viewType;
        // Type 1 gets no list here, so setItems must be called before getItemCount() or
        // onBindViewHolder() run.
        if (viewType != 1) {
            this.items = new ArrayList<>();
        }
    }

    public void setItems(ArrayList newItems) {
        this.items = newItems;
    }

    public void setListener(ThresholdSaver saver) {
        this.host = saver;
    }

    public void setSelectedValue(String value) {
        this.state = value;
    }

    @Override
    public final int getItemCount() {
        return viewType == 0 ?
                items.size() : ((ArrayList) items).size();
    }

    public Object host;
    public Object state;
    public List items;
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(viewType != 0) {
            EQInfo item = (EQInfo) ((ArrayList) items).get(position);
            // One formatter object serves every row, so its item is swapped and its cached strings
            // reset to empty before each bind.
            final EqInfoFormatter history = (EqInfoFormatter) state;
            history.info = item;
            history.cachedSummary = "";
            history.cachedTime = "";
            history.cachedExtra = "";
            HistoryViewHolder eqHolder = (HistoryViewHolder) holder;
            eqHolder.epicenterText.setText(item.getEpicenter());
            String str = history.getSummary();
            eqHolder.summaryText.setText(str);
            // The label is a string resource followed by a colon and a space.
            str = ((Context) host).getString(2131886471) + ": ";
            eqHolder.labelText.setText(str);
            str = history.formatTime("yyyy-MM-dd HH:mm:ss");
            eqHolder.timeText.setText(str);
            // A new listener per bind holds this row's item, so a recycled view reports the item
            // it now shows.
            eqHolder.rootView.setOnClickListener(new HistoryClickListener(this, item));
        } else {
            final ThresholdItem selectedItem = (ThresholdItem) items.get(position);
            // A new ClickHandler per bind holds this row's item, so a tap on a recycled view saves
            // the item it currently displays.
            ClickHandler clickHandler = new ClickHandler(this,0,selectedItem);
            holder.itemView.setOnClickListener(clickHandler);
            RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
            radioViewHolder.titleText.setText(selectedItem.label);
            // equals is called on the item value, so a null state leaves every row unchecked. Both
            // outcomes set the button explicitly, because recycled rows keep their earlier check.
            if (selectedItem.value.equals((String) state)) {
                radioViewHolder.radioButton.setChecked(true);
            } else {
                radioViewHolder.radioButton.setChecked(false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the layout by this adapter's mode rather than the viewType parameter, which the
        // default getItemViewType always passes as 0.
        if(this.viewType != 0) {
            // In this mode host must already be a Context, whereas the threshold branch uses the
            // parent's context.
            Context ctx = ((Context) host);
            View view = LayoutInflater.from(ctx)
                .inflate(2131492913, parent, false);
            HistoryViewHolder holder = new HistoryViewHolder(view);
            holder.rootView = view;
            holder.epicenterText = (TextView) view.findViewById(2131296570);
            holder.summaryText = (TextView) view.findViewById(2131296589);
            holder.labelText = (TextView) view.findViewById(2131296590);
            holder.timeText = (TextView) view.findViewById(2131296593);
            return holder;
        } else {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(2131492902,
                            parent, false);
            RadioViewHolder holder1 = new RadioViewHolder(view1);
            holder1.titleText = (TextView) view1.findViewById(2131297029);
            holder1.radioButton = (RadioButton) view1.findViewById(2131296791);
            return holder1;
        }
    }
}
