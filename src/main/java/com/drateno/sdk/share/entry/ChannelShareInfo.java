/*
 * A mutable holder with no checks: unset strings stay null and sharePic stays false, and toString
 * lists all four fields for logs.
 */
package com.drateno.sdk.share.entry;

/**
 * What to share: shareText carries a JSON array of the files, shareTitle the hashtag.
 */
public class ChannelShareInfo
{
    private String shareTitle;
    private String shareText;
    private String imgPath;
    private boolean sharePic;

    public String getShareTitle()
    {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle)
    {
        this.shareTitle = shareTitle;
    }

    public String getShareText()
    {
        return shareText;
    }

    public void setShareText(String shareText)
    {
        this.shareText = shareText;
    }

    public String getImgPath()
    {
        return imgPath;
    }

    public void setImgPath(String imgPath)
    {
        this.imgPath = imgPath;
    }

    public boolean isSharePic()
    {
        return sharePic;
    }

    public void setSharePic(boolean sharePic)
    {
        this.sharePic = sharePic;
    }

    @Override
    public String toString()
    {
        // A title of "tag" with nothing else set gives ChannelShareInfo{shareTitle=tag,
        // shareText=null, imgPath=null, sharePic=false}.
        return "ChannelShareInfo{shareTitle=" + shareTitle + ", shareText=" + shareText + ", imgPath=" + imgPath + ", sharePic=" + sharePic + "}";
    }
}
