// Stand-in for the game-services SDK's share API: what to share and how.
package com.bytedance.ttgame.tob.optional.share.api;

import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback;

import java.util.ArrayList;

public class TTShareModel
{
    ArrayList<String> videoList;
    ArrayList<String> imageList;
    ArrayList<String> hashTagList;
    String imageUrl;
    TTShareItemType shareType;
    TTShareContentType contentType;
    boolean shareToPublish;
    TTShareEventCallback eventCallBack;

    public static class Builder
    {
        private final TTShareModel model = new TTShareModel();

        public Builder setVideoList(ArrayList<String> videoList)
        {
            model.videoList = videoList;
            return this;
        }

        public Builder setImageList(ArrayList<String> imageList)
        {
            model.imageList = imageList;
            return this;
        }

        public Builder setImageUrl(String imageUrl)
        {
            model.imageUrl = imageUrl;
            return this;
        }

        public Builder setShareType(TTShareItemType shareType)
        {
            model.shareType = shareType;
            return this;
        }

        public Builder setShareContentType(TTShareContentType contentType)
        {
            model.contentType = contentType;
            return this;
        }

        public Builder setHashTagList(ArrayList<String> hashTagList)
        {
            model.hashTagList = hashTagList;
            return this;
        }

        public Builder setShareToPublish(boolean shareToPublish)
        {
            model.shareToPublish = shareToPublish;
            return this;
        }

        public Builder setEventCallBack(TTShareEventCallback eventCallBack)
        {
            model.eventCallBack = eventCallBack;
            return this;
        }

        public TTShareModel build()
        {
            return model;
        }
    }
}
