package com.bigkoo.convenientbanner.holder;

// Stand-in for ConvenientBanner's CBViewHolderCreator: makes one page holder.

public interface CBViewHolderCreator<H> {
    H createHolder();
}
