/*
 * Shows a dialog that cannot be cancelled and has no title, filling it with a version string and
 * change notes taken from a VersionEbo argument, then displays download progress. The caller sets
 * a RegistedEvent, and the positive button passes this fragment to it. The handler can then call
 * changeBtnStyle to enter the downloading state and feed updates through UpadteProgress. A call
 * with finish true restores the button and dismisses the dialog, while the negative button ends
 * the process.
 */
package com.work.mine.update;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.entity.VersionEbo;
import com.work.mine.utils.Utils;


public class DownLoadFragment extends DialogFragment {

        /**
         * Set to this instance in onCreateView so the anonymous click listener can hand the
         * fragment itself to the event.
         */
        public DownLoadFragment lf;
        public ProgressBar down_progress;
        public TextView message,version,updates;
        public Button positiveButton;
        public Button negativeButton;
        public RelativeLayout percent_ll;


        /**
         * Stays null until setEvent is called; while it is null, the positive button does nothing.
         */
        public RegistedEvent event;

        public View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId()==R.id.positiveButton){
                    if(event!=null){
                        event.onClick(lf);
                    }
                }else if(view.getId() == R.id.negativeButton){
                    // Declining ends the whole process rather than just closing the dialog.
                    System.exit(0);
                }
            }
        };

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

        }

        @Override
        public void onDetach() {
            super.onDetach();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A theme of zero keeps the default dialog theme, so only the title bar is removed.
            setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        }
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_download,container,false);
            lf = this;
            down_progress = (ProgressBar)view.findViewById(R.id.down_progress);
            // Progress is treated as a percentage, so callers pass values from 0 to 100.
            down_progress.setMax(100);
            message = (TextView)view.findViewById(R.id.message);
            version = (TextView)view.findViewById(R.id.version);
            updates = (TextView)view.findViewById(R.id.updates);
            percent_ll = (RelativeLayout)view.findViewById(R.id.percent_ll);
            positiveButton = (Button)view.findViewById(R.id.positiveButton);
            negativeButton = (Button) view.findViewById(R.id.negativeButton);
            positiveButton.setEnabled(true);
            positiveButton.setOnClickListener(onClickListener);
            negativeButton.setOnClickListener(onClickListener);
            return view;
        }



        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            bindData();

        }

        private void bindData() {
            // Precondition: the arguments Bundle must hold a VersionEbo under the key "data"
            // before the dialog is shown; with no arguments or no such entry this throws on null.
            VersionEbo data = (VersionEbo) getArguments().get("data");
            if(version!=null){
                version.setText(data.getAndroidversion());
            }
            if(updates!=null){
                updates.setText(data.getAndroidcontent());
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Window attributes are set in onStart because the dialog window exists by then: full
            // width, content height, vertically centred, 60% dimming, and a transparent background
            // so the layout's own shape shows.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            localLayoutParams.dimAmount = 0.6f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(localLayoutParams);
            // Back presses and outside touches cannot close the dialog, so it ends only through a
            // button or a finished download.
            setCancelable(false);
        }

        public RegistedEvent getEvent() {
            return event;
        }

        public void setEvent(RegistedEvent event) {
            this.event = event;
        }

        /**
         * Fired by the positive button with this fragment, so the handler can call changeBtnStyle
         * and UpadteProgress on it.
         */
        public interface RegistedEvent{
            public void onClick(DownLoadFragment dialogFragment);
        }

        /**
         * Enters the downloading state: shows the percent area and disables the positive button so
         * a second tap cannot start another download. Does nothing if called before the views
         * exist.
         */
        public void changeBtnStyle(){
            if(percent_ll != null && positiveButton != null){
                percent_ll.setVisibility(View.VISIBLE);
                positiveButton.setEnabled(false);
                positiveButton.setText(Utils.getString(R.string.string_update_loading));
            }
        }

        /**
         * With finish false, only msg and progress are shown, and the views must already exist.
         * With finish true, the button is reset and the dialog dismissed only when both
         * positiveButton and percent_ll are set. dismissAllowingStateLoss lets the dismissal go
         * through even after the activity has saved its state.
         */
        public void UpadteProgress(String msg,int progress, boolean finish){
            if(!finish){
                message.setText(msg);
                down_progress.setProgress(progress);
            }else {
                if(positiveButton != null){
                    if(percent_ll != null){
                        percent_ll.setVisibility(View.GONE);
                        positiveButton.setText(Utils.getString(R.string.string_immediately_update));
                        positiveButton.setEnabled(true);
                        dismissAllowingStateLoss();
                    }
                }
            }

        }
    }
