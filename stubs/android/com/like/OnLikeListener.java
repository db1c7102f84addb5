package com.like;

/** Stand-in for LikeButton's OnLikeListener (com.like, not served here): told when a click turns the like on or off. */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
