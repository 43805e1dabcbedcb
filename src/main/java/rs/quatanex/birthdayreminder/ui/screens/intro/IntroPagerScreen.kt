/*
 * Builds a four-page onboarding flow: a swipeable pager of looping Lottie animations sits behind a
 * fixed white card at the bottom, which shows the current page's title, description, page dots and
 * navigation buttons. IntroScreen assembles the page data and a saveable PagerState, then hands
 * both to OnBoardingPager. The card reads pagerState.currentPage on each recomposition, so a swipe
 * or the forward button updates the text, dots and buttons together. Skip and Get Started both
 * report OnIntroFinished through onEvent before calling the caller's own navigation callback.
 */
package rs.quatanex.birthdayreminder.ui.screens.intro

import androidx.annotation.FloatRange
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.ui.components.CustomIconButton
import rs.quatanex.birthdayreminder.ui.theme.BottomCardShape
import rs.quatanex.birthdayreminder.ui.theme.LightRed

/**
 * Entry composable for the intro: the host supplies onEvent for state changes and the two
 * callbacks for leaving the screen.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun IntroScreen(
    onEvent: (IntroScreenEvent) -> Unit,
    onSkipClick: () -> Unit,
    onGetStartedClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The page list is built inside composition because stringResource and MaterialTheme need
        // a composable context. List order is page order, and the last entry (index 3 of 4) is the
        // page that shows Get Started.
        val items = listOf(
            OnBoardingData(
                image = R.raw.intro0,
                title = stringResource(R.string.intro_how_it_works),
                desc = stringResource(R.string.intro_how_it_works_text),
                backgroundColor = MaterialTheme.colorScheme.background,
                mainColor = LightRed,
            ),
            OnBoardingData(
                image = R.raw.intro1,
                title = stringResource(R.string.intro_add_birthdays),
                desc = stringResource(R.string.intro_add_birthdays_text),
                backgroundColor = MaterialTheme.colorScheme.background,
                mainColor = LightRed,
            ),
            OnBoardingData(
                image = R.raw.intro2,
                title = stringResource(R.string.intro_schedule_time),
                desc = stringResource(R.string.intro_schedule_time_text),
                backgroundColor = MaterialTheme.colorScheme.background,
                mainColor = LightRed,
            ),
            OnBoardingData(
                image = R.raw.intro4,
                title = stringResource(R.string.intro_programmer),
                desc = stringResource(R.string.intro_programmer_text),
                backgroundColor = MaterialTheme.colorScheme.background,
                mainColor = LightRed,
            ),
        )
        // pageCount comes from items.size so that items[page] and items[currentPage] stay in
        // range. Because the state is created once by rememberSaveable, a later change to the list
        // size would not reach it.
        val pagerState = rememberPagerState(
            pageCount = items.size,
            initialPage = 0,
            initialOffscreenLimit = 2,
            infiniteLoop = false,
        )
        // Both wrapped callbacks send OnIntroFinished first and only then call the navigation
        // callback, so the host records completion before the screen is left.
        OnBoardingPager(
            items = items,
            pagerState = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            onSkipClick = {
                onEvent(IntroScreenEvent.OnIntroFinished)
                onSkipClick()
            },
            onGetStartedClick = {
                onEvent(IntroScreenEvent.OnIntroFinished)
                onGetStartedClick()
            },
        )
    }
}

/**
 * Lays out the pager as the full-size background layer and draws the info card over its lower
 * part. The card's contents follow pagerState.currentPage rather than the page being drawn, so
 * they switch only when the current page changes.
 */
@ExperimentalFoundationApi
@Composable
fun OnBoardingPager(
    items: List<OnBoardingData>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,

    onSkipClick: () -> Unit,
    onGetStartedClick: () -> Unit,
) {
    // Scope tied to this composition, needed because scrollToPage is a suspend call and the click
    // handler is not.
    val scope = rememberCoroutineScope()

    // The Box stacks its children: the pager column comes first, and the card declared after it is
    // drawn on top.
    Box(modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalPager(
                state = pagerState,
            ) { page ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(items[page].backgroundColor),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each page loads its own composition from the page's raw resource; until
                    // loading finishes the composition is null and nothing is drawn.
                    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(items[page].image))
                    // Progress loops forever at normal speed, so every visible page keeps
                    // animating while it is on screen.
                    val progress by animateLottieCompositionAsState(
                        iterations = LottieConstants.IterateForever,
                        isPlaying = true,
                        speed = 1f,
                        restartOnPlay = true,
                        composition = composition,
                    )

                    // The animation fills the width and the top half of the page height, and is
                    // cropped to fill that area anchored at the top, leaving the lower half to be
                    // covered by the card.
                    LottieAnimation(
                        composition = composition,
                        progress = progress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.5f),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }

        // Bottom alignment within the outer Box places the card over the lower part of the pager.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // Fixed 320 dp height, so the title, description and button row must fit inside it on
            // every page.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(320.dp),
                shape = BottomCardShape.large,
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp,
                ),
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The dots are driven by currentPage, the same index the title,
                        // description and buttons below use.
                        PagerIndicator(pagerState.currentPage, items)
                        // Right-aligned title with 30 dp end padding, coloured with the page's
                        // mainColor.
                        Text(
                            text = items[pagerState.currentPage].title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp, end = 30.dp),
                            color = items[pagerState.currentPage].mainColor,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Right,
                        )
                        Text(
                            text = items[pagerState.currentPage].desc,
                            modifier = Modifier.padding(start = 40.dp, top = 20.dp, end = 20.dp),
                            color = Color.Black,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.ExtraLight,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The button row is pinned to the bottom of the card, independent of how tall
                    // the text column above it grows.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(35.dp)
                            .align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With four items, pages 0 to 2 show Skip and forward and page 3 shows Get
                        // Started. Because forward is never shown on the last page, currentPage +
                        // 1 never goes past items.size - 1.
                        if (pagerState.currentPage != items.size - 1) {
                            // Skip ends the intro from any page that is not the last.
                            TextButton(
                                onClick = { onSkipClick() },
                            ) {
                                Text(text = "SKIP")
                            }
                            CustomIconButton(
                                painter = painterResource(id = R.drawable.ic_forward),
                                onClick = {
                                    scope.launch {
                                        // Jumps straight to the next page with zero offset,
                                        // without a scroll animation.
                                        pagerState.scrollToPage(pagerState.currentPage + 1, 0f)
                                    }
                                },
                            )
                        } else {
                            // On the last page the only child is a full-width button, so
                            // SpaceBetween has nothing to spread out.
                            Button(
                                onClick = { onGetStartedClick() },
                                modifier = Modifier.fillMaxWidth(),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = items[pagerState.currentPage].mainColor,
                                ),
                                elevation = ButtonDefaults.buttonElevation(
                                    defaultElevation = 0.dp,
                                ),
                                contentPadding = PaddingValues(vertical = 12.dp),
                            ) {
                                Text(
                                    text = "GET STARTED",
                                    color = Color.White,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontSize = 24.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one dot per item. The dot whose index equals page is selected, and every dot takes its
 * colour from its own item's mainColor.
 */
@Composable
fun PagerIndicator(page: Int, items: List<OnBoardingData>) {
    Row(
        modifier = Modifier.padding(top = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // it runs from 0 to items.size - 1, which keeps items[it] in range.
        repeat(items.size) {
            Indicator(isSelected = it == page, color = items[it].mainColor)
        }
    }
}

@Composable
fun Indicator(isSelected: Boolean, color: Color) {
    // Width animates between 10 dp and 40 dp whenever selection changes, so the selected dot
    // stretches and the previous one shrinks.
    val width = animateDpAsState(
        targetValue = if (isSelected) 40.dp else 10.dp,
        label = "",
    )
    // Clipping to CircleShape makes a 10 dp square a circle and the 40 by 10 dp selected dot a
    // pill.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .height(10.dp)
            .width(width.value)
            .clip(CircleShape)
            .background(
                if (isSelected) color else Color.Gray.copy(alpha = 0.5f),
            ),
    )
}

/**
 * Creates an accompanist PagerState and keeps it across recreation through PagerState.Saver. The
 * arguments are read only when the state is first created, so later different values are ignored
 * while the saved state exists.
 */
@Composable
fun rememberPagerState(
    @androidx.annotation.IntRange(from = 0) pageCount: Int,
    @androidx.annotation.IntRange(from = 0) initialPage: Int = 0,
    @FloatRange(from = 0.0, to = 1.0) initialPageOffset: Float = 0f,
    @androidx.annotation.IntRange(from = 1) initialOffscreenLimit: Int = 1,
    infiniteLoop: Boolean = false,
): PagerState = rememberSaveable(
    saver = PagerState.Saver,
) {
    PagerState(
        pageCount = pageCount,
        currentPage = initialPage,
        currentPageOffset = initialPageOffset,
        offscreenLimit = initialOffscreenLimit,
        infiniteLoop = infiniteLoop,
    )
}

/**
 * Row-scoped label that shows the localized skip text in black, right-aligned, at 14 sp semi-bold.
 */
internal val skipLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.string_skip),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Right
    )
}

/**
 * Row-scoped label that shows the localized get-started text in white at 16 sp.
 */
internal val getStartedLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.intro_get_started),
        color = Color.White,
        fontSize = 16.sp
    )
}

/**
 * Preview of the whole intro with no-op callbacks, so clicks in the preview change nothing outside
 * the screen.
 */
@Preview
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IntroStartScreenPreview() {
    IntroScreen(
        onEvent = {},
        onSkipClick = {},
        onGetStartedClick = {},
    )
}
