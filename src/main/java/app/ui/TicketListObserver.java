/*
 * Observes a ticket-list Resource for a ComplimentaryParkingFragment3. Both switching_field
 * branches do the same steps. On success they rebuild tickets from the returned entities, reattach
 * the adapter, pass it the list and refresh it, then show emptyView with a message that depends on
 * type when the list is empty. On failure they call errorHandler. Either way the swipe-refresh
 * indicator stops and the progress bar is hidden.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;
import java.util.Iterator;

public final class TicketListObserver implements Observer {

    @Override
    public final void onChanged(Object object) {
        switch (switching_field) {
            case 0:
                ComplimentaryParkingFragment3 complimentaryparkingfragment3 = owner;
                Resource resource = (Resource) object;
                int DEFAULT_FLAG = ComplimentaryParkingFragment3.DEFAULT_FLAG;

                // On success the Resource must carry data with a non-null entity list, because
                // both are dereferenced without checks.
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ArrayList<ComplimentaryParkingTicket> arraylist = (ArrayList<ComplimentaryParkingTicket>) ((ReturnObject) resource.getData()).getEntities();
                    // tickets is replaced, not appended to, so only this result's entities show;
                    // for example, 5 old tickets and 3 new ones display 3.
                    complimentaryparkingfragment3.tickets = new ArrayList<>();
                    ((ReturnObject) resource.getData()).getPage();
                    // The size check only skips the copy loop; an empty result still leaves
                    // tickets as a new empty list.
                    if (arraylist.size() > 0) {
                        Iterator<ComplimentaryParkingTicket> iterator = arraylist.iterator();
                        while (iterator.hasNext()) {
                            ComplimentaryParkingTicket complimentaryparkingticket = iterator.next();
                            complimentaryparkingfragment3.tickets.add(complimentaryparkingticket);
                        }
                    }
                    // The adapter is set on the RecyclerView on every success before its items
                    // change, and notifyDataSetChanged then redraws all rows.
                    complimentaryparkingfragment3.viewBinding.recyclerView.setAdapter(complimentaryparkingfragment3.adapter);
                    complimentaryparkingfragment3.adapter.setItems(complimentaryparkingfragment3.tickets);
                    complimentaryparkingfragment3.adapter.notifyDataSetChanged();

                    // Any non-empty list hides emptyView; an empty one shows it with text chosen
                    // by type.
                    if (complimentaryparkingfragment3.tickets != null && complimentaryparkingfragment3.tickets.size() > 0) {
                        complimentaryparkingfragment3.viewBinding.emptyView.setVisibility(View.GONE);
                    } else {
                        // type 0 gets the no-tickets message; any other type shows emptyView with
                        // empty text.
                        if (complimentaryparkingfragment3.type == 0)
                            complimentaryparkingfragment3.viewBinding.emptyView.setText("You have not issued any tickets!");
                        else
                            complimentaryparkingfragment3.viewBinding.emptyView.setText("");
                        complimentaryparkingfragment3.viewBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure, tickets and the adapter keep their previous contents.
                    complimentaryparkingfragment3.errorHandler(resource.getErrorCode(), complimentaryparkingfragment3.getString(R.string.error_title), resource.getMessage(), null);
                }
                // The refresh indicator is stopped on both success and failure, so a
                // pull-to-refresh never keeps spinning.
                complimentaryparkingfragment3.viewBinding.swipeRefresh.setRefreshing(false);
                complimentaryparkingfragment3.hideProgressBar();
                break;
            // This branch repeats case 0 step for step, so switching_field does not change the
            // outcome.
            default:
                complimentaryparkingfragment3 = owner;
                resource = (Resource) object;
                DEFAULT_FLAG = ComplimentaryParkingFragment3.DEFAULT_FLAG;

                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ArrayList<ComplimentaryParkingTicket> arraylist = (ArrayList<ComplimentaryParkingTicket>) ((ReturnObject) resource.getData()).getEntities();
                    complimentaryparkingfragment3.tickets = new ArrayList<>();
                    ((ReturnObject) resource.getData()).getPage();
                    if (arraylist.size() > 0) {
                        Iterator<ComplimentaryParkingTicket> iterator = arraylist.iterator();
                        while (iterator.hasNext()) {
                            ComplimentaryParkingTicket complimentaryparkingticket = iterator.next();
                            complimentaryparkingfragment3.tickets.add(complimentaryparkingticket);
                        }
                    }
                    complimentaryparkingfragment3.viewBinding.recyclerView.setAdapter(complimentaryparkingfragment3.adapter);
                    complimentaryparkingfragment3.adapter.setItems(complimentaryparkingfragment3.tickets);
                    complimentaryparkingfragment3.adapter.notifyDataSetChanged();

                    if (complimentaryparkingfragment3.tickets != null && complimentaryparkingfragment3.tickets.size() > 0) {
                        complimentaryparkingfragment3.viewBinding.emptyView.setVisibility(View.GONE);
                    } else {
                        if (complimentaryparkingfragment3.type == 0)
                            complimentaryparkingfragment3.viewBinding.emptyView.setText("You have not issued any tickets!");
                        else
                            complimentaryparkingfragment3.viewBinding.emptyView.setText("");
                        complimentaryparkingfragment3.viewBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    complimentaryparkingfragment3.errorHandler(resource.getErrorCode(), complimentaryparkingfragment3.getString(R.string.error_title), resource.getMessage(), null);
                }
                complimentaryparkingfragment3.viewBinding.swipeRefresh.setRefreshing(false);
                complimentaryparkingfragment3.hideProgressBar();
                break;
        }
    }

    /**
     * The fragment is held as owner, and every branch reads and writes its fields directly.
     */
    public TicketListObserver(ComplimentaryParkingFragment3 complimentaryparkingfragment3, int switching_field) {
        this.switching_field = switching_field;
        owner = complimentaryparkingfragment3;
    }

    public final int switching_field;
    public final ComplimentaryParkingFragment3 owner;
}
