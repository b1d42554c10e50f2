/*
 * Handles clicks on a video ad's player controls. With action 0, the clicked view's id picks a
 * command on the VideoAdView's controller: play/pause, replay, resume, restart, dismiss or toggle.
 * Nothing happens while the view has no controller. Any other action treats the click as a tap
 * that shows or hides the control overlay and reschedules the view's hideRunnable.
 */
package ads.parse;

import android.view.View;

import java.lang.ref.Reference;

import video.VideoAd;
import video.VideoAdListener;
import views.ImageHolder;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 dispatches by view id; any other value runs the overlay toggle.
     */
    public final int action;
    public final VideoAdView videoView;

    public PlayerControlClickListener(VideoAdView videoAdView, int action) {
        this.action = action;
        this.videoView = videoAdView;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                VideoAdView videoView = this.videoView;
                if(videoView.controller != null) {
                    int id = view.getId();
                    if(id == VideoAdView.playPauseId) {
                        VideoAdController controller = (VideoAdController) videoView.controller;
                        // Only in playState 1 is the player paused and the controls hidden; the
                        // controller's own click listener gets the click in every state.
                        if(controller.playState == 1) {
                            VideoPlayer player = controller.player;
                            if(player != null) {
                                player.pause();
                            }

                            controller.hideControls();
                        }

                        View.OnClickListener clickListener = controller.clickListener;
                        if(clickListener != null) {
                            clickListener.onClick(view);
                        }
                    }
                    else if(id == VideoAdView.replayId) {
                        VideoAdController controller = (VideoAdController) videoView.controller;
                        // Replay resets the timers, shows the still image on the referenced view
                        // if it still exists, and reports the ad as playing to its listener.
                        controller.resetTimers();
                        Reference viewRef = controller.viewRef;
                        if(viewRef != null) {
                            VideoAdView refView = (VideoAdView) viewRef.get();
                            if(refView != null) {
                                refView.imageHolder.getImageView().setVisibility(0);
                            }
                        }

                        VideoAdHolder holder = controller.videoAdHolder;
                        if(holder != null) {
                            VideoAd videoAd = ((VideoAdEntry) holder.adRef).videoAd;
                            VideoAdListener listener = videoAd.listener;
                            if(listener != null) {
                                listener.onVideoPlay(videoAd);
                            }
                        }
                    }
                    else if(id == VideoAdView.resumeId) {
                        VideoAdController controller = (VideoAdController) videoView.controller;
                        // Resume acts only from playState 1 and moves to state 2. The controls
                        // resume only while the referenced dialog still exists, though the state
                        // changes either way.
                        if(controller.playState == 1) {
                            controller.markPaused();
                            controller.playState = 2;
                            Reference dialogRef = controller.dialogRef;
                            if(dialogRef != null && (AdDialog) dialogRef.get() != null) {
                                controller.controls.resume();
                            }
                        }
                    }
                    else if(id == VideoAdView.restartId) {
                        VideoAdController controller = (VideoAdController) videoView.controller;
                        Reference dialogRef = controller.dialogRef;
                        // Restart runs only while the dialog is alive, but the listener's
                        // onVideoPlay is called whether or not it is.
                        if(dialogRef != null && (AdDialog) dialogRef.get() != null) {
                            controller.resetTimers();
                            controller.controls.restart();
                        }

                        VideoAdHolder holder = controller.videoAdHolder;
                        if(holder != null) {
                            VideoAd videoAd = ((VideoAdEntry) holder.adRef).videoAd;
                            VideoAdListener listener = videoAd.listener;
                            if(listener != null) {
                                listener.onVideoPlay(videoAd);
                            }
                        }
                    }
                    else if(id == VideoAdView.dismissId) {
                        Reference dialogRef = ((VideoAdController) videoView.controller).dialogRef;
                        AdDialog dialog;
                        if(dialogRef == null) {
                            dialog = null;
                        }
                        else {
                            dialog = (AdDialog) dialogRef.get();
                        }

                        // Dismissing happens only for a dialog that is still referenced and
                        // showing.
                        if(dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    else if(id == VideoAdView.toggleId) {
                        VideoAdController controller = (VideoAdController) videoView.controller;
                        VideoPlayer player = controller.player;
                        if(player == null) {
                            // With no player yet, only the userPaused flag is flipped.
                            controller.userPaused ^= true;
                        }
                        else {
                            boolean playing = player.isPlaying();
                            VideoControls controls = controller.controls;
                            // A player that is not playing gets play() here and one that is
                            // gets pause(), and userPaused is set to match.
                            if(!playing) {
                                controller.player.play();
                                controls.setControlsVisible(true);
                                controller.userPaused = false;
                            }
                            else {
                                controller.player.pause();
                                controls.setControlsVisible(false);
                                controller.userPaused = true;
                            }
                        }
                    }
                }

                return;
            }
            default: {
                VideoAdView videoView = this.videoView;
                // Any pending hide is cancelled first, so the new 4000 ms delay replaces it
                // instead of firing early.
                videoView.removeCallbacks(videoView.hideRunnable);
                int state = videoView.controlState;
                // controlState 2 hides the controls at once. State 0 switches to 2, hiding the
                // image, progress bar, controls, bottom bar and end card and showing the replay
                // button. Every state except 2 then re-arms the 4 second hide.
                if(state == 2) {
                    videoView.hideControlsNow();
                }
                else {
                    if(state == 0 && state != 2) {
                        videoView.controlState = 2;
                        ImageHolder imageHolder = videoView.imageHolder;
                        imageHolder.getImageView().setVisibility(8);
                        imageHolder.getProgressBarView().setVisibility(8);
                        videoView.controlsLayout.setVisibility(8);
                        videoView.bottomBar.setVisibility(8);
                        videoView.replayButton.setVisibility(0);
                        videoView.endCard.setVisibility(8);
                    }

                    videoView.postDelayed(videoView.hideRunnable, 4000L);
                }

                return;
            }
        }
    }
}
